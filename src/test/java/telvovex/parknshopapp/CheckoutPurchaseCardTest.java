/*
 * Drives the membership card purchase end to end under Robolectric, against a StandInServer
 * started afresh before each test. The test signs a member in by storing a server-issued token in
 * Hawk and seeding AppSession with a profile. It then walks each screen the same way: wait until
 * the current fragment has the expected type, then tap its button. At the gateway step it reads
 * the address the gateway fragment built, posts that form to the server over HTTP itself, and
 * hands the form action it gets back to the web view's "HtmlViewer" JavaScript bridge. This
 * reaches the result screen without a page ever loading in the web view.
 */
package telvovex.parknshopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.Gson;
import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import telvovex.parknshopapp.Fragment.PurchaseCard.PurchaseCardDeliveryAddressFragment;
import telvovex.parknshopapp.Fragment.PurchaseCard.PurchaseCardFragment;
import telvovex.parknshopapp.Fragment.PurchaseCard.PurchaseCardPaymentGatewayFragment;
import telvovex.parknshopapp.Fragment.PurchaseCard.PurchaseCardPaymentMethodFragment;
import telvovex.parknshopapp.Fragment.PurchaseCard.PurchaseCardRegisterFragment;
import telvovex.parknshopapp.Fragment.PurchaseCard.PurchaseCardSMSFragment;
import telvovex.parknshopapp.Fragment.PurchaseCard.PurchaseCardThankYouFragment;
import telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneItemPicker;
import telvovex.parknshopapp.Model.MemberProfile;
import telvovex.parknshopapp.session.AppSession;

/** Buying a membership card from the side menu: register, SMS code, delivery address, payment method, gateway, result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CheckoutPurchaseCardTest {
    /**
     * Reassigned by startServer before each test, so the test reads the shop of its own server
     * through this field.
     */
    StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start();
    }

    static void waitForScreen(OneActivity activity, Class<?> type) throws InterruptedException {
        // Polls through StartTest.waitFor; isInstance also accepts subclasses of the given type.
        StartTest.waitFor(() -> type.isInstance(activity.getCurrentFragment()));
    }

    static void tap(Fragment screen, int id) {
        // getView is non-null only while the fragment's view exists, so callers tap only after
        // waitForScreen has seen the screen.
        screen.getView().findViewById(id).performClick();
        // the tap's debounce is lifted by a message on the main looper
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The address (with its form) that a gateway screen posts to the gateway. */
    static String paymentUrl(Fragment gateway) throws ReflectiveOperationException {
        // getDeclaredField looks only at the fragment's own class, not its superclasses, so an
        // inherited paymentUrl would throw NoSuchFieldException.
        java.lang.reflect.Field url = gateway.getClass().getDeclaredField("paymentUrl");
        url.setAccessible(true);
        return (String) url.get(gateway);
    }

    /** What the gateway page's script hands to the app: the action of its payFormCard form. */
    String gatewayResult(String paymentUrl) throws Exception {
        String[] parts = paymentUrl.split("\\?");
        HttpURLConnection c = (HttpURLConnection) new URL(parts[0]).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The form goes in the POST body, as a browser would send it. Try-with-resources closes
        // the stream before the response is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(parts[1].getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The "\A" delimiter makes the whole response one token, so next returns the full
            // page; an empty response makes next throw NoSuchElementException.
            String page = s.useDelimiter("\\A").next();
            // (?s) lets .* cross line breaks, so the whole page is replaced by the captured action
            // of the payFormCard element; if no such element exists, the page comes back
            // unchanged.
            return page.replaceAll("(?s).*id=\"payFormCard\" action=\"([^\"]*)\".*", "$1");
        }
    }

    @Test
    public void aMemberRegistersVerifiesByCodePicksAnAddressAndTheUnpaidGatewayEndsOnTheFailureResult() throws Exception {
        OneActivity activity = WidgetsTest.launch();
        // The token is the server's own sign-in for the member found by that code, so the app's
        // later requests go out as that member.
        Hawk.put("token", server.shop.signIn(server.shop.memberByCode("M0002")));
        // Gson's fromJson(String) reads leniently, which is why single-quoted keys and values
        // parse here.
        AppSession.setMemberProfile(new Gson().fromJson("{firstName:'Ben', lastName:'Wong', gender:'M', icNumber:'A1234567',"
                + " question1:'Favourite colour', answer1:'Blue', contactAddress:{mobilePhone:'98765432', line1:'Block 1',"
                + " line2:'12 Nathan Road', line3:'Flat 3A', postalCode:'000000', dayOfBirth:'03', monthOfBirth:'02', yearOfBirth:'1988'}}", MemberProfile.class));

        // The assertion requires navigateTo to report true for this route name.
        assertTrue(Navigator.getInstance(activity).navigateTo("purchaseCard"));
        waitForScreen(activity, PurchaseCardFragment.class);
        tap(activity.getCurrentFragment(), R.id.btn_purchase);
        waitForScreen(activity, PurchaseCardRegisterFragment.class);
        Fragment register = activity.getCurrentFragment();
        MemberZoneItemPicker question = (MemberZoneItemPicker) register.getView().findViewById(R.id.security_question_picker);
        // The loading overlay is hidden before the picker is read, so the screen's request has
        // finished first.
        StartTest.waitFor(() -> activity.loadingView.getVisibility() != android.view.View.VISIBLE);
        // An empty picker gets an item, so the step does not stop on a missing security question.
        if (question.getItem().isEmpty()) {
            question.setItem("Favourite colour");
        }
        tap(register, R.id.btn_next);

        waitForScreen(activity, PurchaseCardSMSFragment.class);
        Fragment sms = activity.getCurrentFragment();
        ((EditText) sms.getView().findViewById(R.id.et_verification_code)).setText(server.shop.lastMessage("85298765432").get("code").getAsString());
        tap(sms, R.id.btn_next);

        waitForScreen(activity, PurchaseCardDeliveryAddressFragment.class);
        // Next is tapped only once it is clickable.
        StartTest.waitFor(() -> activity.getCurrentFragment().getView().findViewById(R.id.btn_next).isClickable());
        tap(activity.getCurrentFragment(), R.id.btn_next);

        waitForScreen(activity, PurchaseCardPaymentMethodFragment.class);
        Fragment method = activity.getCurrentFragment();
        StartTest.waitFor(() -> activity.loadingView.getVisibility() != android.view.View.VISIBLE);
        // Credit is chosen before next is tapped.
        tap(method, R.id.btn_credit);
        tap(method, R.id.btn_next);

        waitForScreen(activity, PurchaseCardPaymentGatewayFragment.class);
        WebView page = (WebView) activity.getCurrentFragment().getView().findViewById(R.id.payment_gateway_webview);
        String posted = paymentUrl(activity.getCurrentFragment());
        // Robolectric's shadow keeps the objects added with addJavascriptInterface by name; this
        // one was registered as "HtmlViewer".
        Object bridge = shadowOf(page).getJavascriptInterface("HtmlViewer");
        String action = gatewayResult(posted);
        java.lang.reflect.Method showHtml = bridge.getClass().getMethod("showHTML", String.class);
        // setAccessible lets the call go through even when the bridge's own class is not public.
        showHtml.setAccessible(true);
        // Passing the action imitates the gateway page's script calling the bridge, which moves
        // the app to the thank-you screen.
        showHtml.invoke(bridge, action);
        waitForScreen(activity, PurchaseCardThankYouFragment.class);
        // No payment was made, so the action carries a failure status.
        assertTrue(action.contains("status=failure"));
    }
}
