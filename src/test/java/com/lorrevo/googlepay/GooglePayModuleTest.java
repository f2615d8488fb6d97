/*
 * Over the React bridge from a started MainActivity, sets the module's environment, asks
 * isReadyToPay for two card networks and two auth methods, then requests a payment with a card
 * method, an HKD transaction and a merchant name. Both answers land on one shared promise, and the
 * test checks them in order.
 */
package com.lorrevo.googlepay;

import static org.junit.Assert.assertEquals;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.lorrevo.MainActivity;
import com.lorrevo.MainApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** GooglePayModule as JavaScript calls it: the stand-in wallet is not ready and the sheet closes unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class GooglePayModuleTest {

  @Test
  public void notReadyToPayAndThePaymentEndsCancelled() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    ReactInstanceManager host = ((MainApplication) main.getApplication()).a().getReactInstanceManager();
    List<Object> answers = new ArrayList<>();
    // Both calls share one promise. Resolved values are kept as they are and rejections get a
    // "rejected " prefix, so the final list shows which path each call took.
    PromiseImpl promise = new PromiseImpl(args -> answers.add(args[0]), args -> answers.add("rejected " + args[0]));

    host.callNativeMethod("GooglePayModule", "setEnvironment", "TEST");
    host.callNativeMethod("GooglePayModule", "isReadyToPay", JavaOnlyArray.of("VISA", "MASTERCARD"),
        JavaOnlyArray.of("PAN_ONLY", "CRYPTOGRAM_3DS"), promise);
    // Idling runs whatever the module posted to the main looper, so the readiness answer is
    // recorded before requestPayment is called.
    ShadowLooper.idleMainLooper();
    host.callNativeMethod("GooglePayModule", "requestPayment", JavaOnlyMap.of(
        "cardPaymentMethod", JavaOnlyMap.of(
            "tokenizationSpecification", JavaOnlyMap.of("type", "PAYMENT_GATEWAY", "gateway", "example", "gatewayMerchantId", "M1"),
            "allowedCardNetworks", JavaOnlyArray.of("VISA"),
            "allowedCardAuthMethods", JavaOnlyArray.of("PAN_ONLY")),
        "transaction", JavaOnlyMap.of("totalPrice", "88.50", "totalPriceStatus", "FINAL", "currencyCode", "HKD"),
        "merchantName", "Lorrevo"), promise);
    ShadowLooper.idleMainLooper();

    // false is the readiness answer; the cancelled payment resolves, rather than rejects, with a
    // JSON status string.
    assertEquals(List.of(false, "{\"status\":\"cancel\"}"), answers);
  }
}
