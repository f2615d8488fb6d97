/*
 * Tests the whole payment round trip through the native gateway screen. The test first places a
 * card order on StandInServer, then calls the native method with the order's form and a callback
 * that records each answer. The gateway screen is built from the intent that MainActivity starts
 * for a result. Page loads are then fed to its WebViewClient in the order a real web view would
 * report them. The test checks the navigation events sent to JavaScript and the result passed back
 * into MainActivity, which must reach the callback as the outcome URL.
 */
package com.lorrevo.paymentGateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.JsonObject;
import com.lorrevo.MainActivity;
import com.lorrevo.MainApplication;
import com.lorrevo.ResourceIds;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import standin.Shop;
import standin.StandInServer;

/**
 * RNModule.paymentGateway, as JavaScript calls it, through PaymentGatewayActivity and its web view
 * to the stand-in server's payment page and back. The test plays the WebView: it loads the posted
 * page through the fragment's client, reports the loads, and submits the card form as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class PaymentGatewayTest {

  @Test
  public void paymentPageIsPostedFollowedAndItsOutcomeHandedBack() throws Exception {
    // Sets up a signed-in member whose cart holds one P3003 and an order paid by CARD; the token
    // and order total go into the form the gateway posts.
    StandInServer server = StandInServer.start();
    JsonObject member = server.shop.memberByCode("M0001");
    String token = server.shop.signIn(member);
    String cart = Shop.memberCart(member);
    server.shop.addLine(cart, "P3003", 1);
    JsonObject order = (JsonObject) server.shop.placeOrder(member, cart, "HOME", "A1", "CARD");
    String orderId = order.get("orderId").getAsString();
    String paymentUrl = StandInServer.baseUrl() + "/rn/payment/start";
    String form = "orderId=" + orderId + "&amount=" + order.get("total").getAsString() + "&token=" + token;

    // MainActivity must be running, since the gateway screen is started from it for a result and
    // the result comes back through it.
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    ReactInstanceManager host = ((MainApplication) main.getApplication()).a().getReactInstanceManager();
    List<Object> answers = new ArrayList<>();
    // The callback keeps only its first argument, so answers ends up holding exactly what the
    // gateway hands back to JavaScript.
    host.callNativeMethod("RNModule", "paymentGateway", StandInServer.baseUrl() + "/checkout", "Payment",
        paymentUrl, form, "POST", "WTCHK/26070.5.0 (Android/15)", (Callback) args -> answers.add(args[0]));

    // The intent is taken from the shadow, because Robolectric only records startActivityForResult
    // and does not start the activity.
    ShadowActivity.IntentForResult go = shadowOf(main).getNextStartedActivityForResult();
    assertEquals(9999, go.requestCode);
    PaymentGatewayActivity gateway = Robolectric.buildActivity(PaymentGatewayActivity.class, go.intent).setup().get();
    // Runs the posted main-thread work, so the title and web view are ready before they are read.
    ShadowLooper.idleMainLooper();
    assertEquals("Payment", ((TextView) gateway.findViewById(ResourceIds.webViewTitle)).getText().toString());
    WebView wv = gateway.findViewById(ResourceIds.wv);
    WebViewClient client = shadowOf(wv).getWebViewClient();

    // The web view loads the posted URL: the fragment posts the form itself and follows the redirects.
    WebResourceResponse page = client.shouldInterceptRequest(wv, request(paymentUrl));
    String html = new String(page.getData().readAllBytes(), StandardCharsets.UTF_8);
    assertTrue(html, html.contains("Order " + orderId));
    client.onPageStarted(wv, paymentUrl, null);
    client.onPageFinished(wv, paymentUrl);
    // The script run after the page finishes carries the redirected URL with its slash escaped as
    // \/, so the escaped text is what the assertion matches.
    assertTrue(shadowOf(wv).getLastEvaluatedJavascript().contains("payment\\/page?session="));

    // The user pays on the page; the page leads to its outcome, which ends the payment screen.
    Matcher session = Pattern.compile("name=\"session\" value=\"(\\w+)\"").matcher(html);
    assertTrue(session.find());
    String outcome = submit("/rn/payment/pay", "session=" + session.group(1) + "&cardNumber=4111111111111111");
    client.onPageStarted(wv, outcome, null);
    client.onPageFinished(wv, outcome);
    ShadowLooper.idleMainLooper();

    List<String> navigation = new ArrayList<>();
    // Each recorded JS call gives the event name at index 1 and its payload map at index 2; only
    // status and url are compared.
    for (Object[] call : host.getCurrentReactContext().getJSCalls()) {
      ReadableMap event = (ReadableMap) call[2];
      navigation.add(call[1] + " " + event.getString("status") + " " + event.getString("url"));
    }
    // Expects one start and one end event per page, for the payment page first and then the
    // outcome page.
    assertEquals(List.of("webviewOnNavigate start " + paymentUrl, "webviewOnNavigate end " + paymentUrl,
        "webviewOnNavigate start " + outcome, "webviewOnNavigate end " + outcome), navigation);

    assertTrue(gateway.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(gateway).getResultCode());
    // Hands the gateway's result code and intent to MainActivity, which is what invokes the
    // JavaScript callback.
    shadowOf(main).receiveResult(go.intent, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
    assertEquals(Collections.singletonList(outcome), answers);
    // The outcome URL carries a PAYMENT_DECLINED error code and the same order id.
    assertTrue(outcome, outcome.contains("errorCode=PAYMENT_DECLINED&orderId=" + orderId));
  }

  /** Posts the page's form as the web view would; answers the URL the server sends it on to. */
  private static String submit(String path, String form) throws IOException {
    // Redirects are not followed, so the 302's Location header can be read; it holds a path, which
    // is then prefixed with the base URL.
    HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.baseUrl() + path).openConnection();
    c.setInstanceFollowRedirects(false);
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
    assertEquals(302, c.getResponseCode());
    return StandInServer.baseUrl() + c.getHeaderField("Location");
  }

  /**
   * Builds a main-frame POST request with no gesture, no redirect flag and no headers, which is
   * enough for shouldInterceptRequest.
   */
  private static WebResourceRequest request(String url) {
    return new WebResourceRequest() {
      @Override public Uri getUrl() { return Uri.parse(url); }
      @Override public boolean isForMainFrame() { return true; }
      @Override public boolean isRedirect() { return false; }
      @Override public boolean hasGesture() { return false; }
      @Override public String getMethod() { return "POST"; }
      @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
    };
  }
}
