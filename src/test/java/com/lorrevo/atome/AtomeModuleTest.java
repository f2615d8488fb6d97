/*
 * Drives the Atome module over the React bridge from a started MainActivity. After initAtome, an
 * https payment URL is opened with ACTION_VIEW and nothing is answered, while a plain reference
 * string starts no activity and answers "error".
 */
package com.lorrevo.atome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Callback;
import com.lorrevo.MainActivity;
import com.lorrevo.MainApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** AtomeModule as JavaScript calls it, with the stand-in Atome SDK (the Atome app is not installed). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class AtomeModuleTest {

  @Test
  public void paymentUrlOpensAfterInitAndABadOneAnswersError() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    ReactInstanceManager host = ((MainApplication) main.getApplication()).a().getReactInstanceManager();
    List<Object> answers = new ArrayList<>();
    // Records "called" for an argument-less answer, so the list shows both how many answers came
    // and what each was.
    Callback callback = args -> answers.add(args.length == 0 ? "called" : args[0]);

    host.callNativeMethod("Atome", "initAtome");
    host.callNativeMethod("Atome", "isAtomeInstalled", callback);
    host.callNativeMethod("Atome", "setPaymentUrl", "https://atome.example/pay?ref=A1", callback);
    Intent opened = shadowOf(main.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, opened.getAction());
    assertEquals("https://atome.example/pay?ref=A1", opened.getDataString());
    // Empty: neither isAtomeInstalled nor the accepted setPaymentUrl invoked the callback.
    assertEquals(List.of(), answers);

    host.callNativeMethod("Atome", "setPaymentUrl", "atome-ref-A1", callback);
    // The earlier getNextStartedActivity consumed the view intent, so null here means the bad
    // reference opened nothing.
    assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
    assertEquals(List.of("error"), answers);
  }
}
