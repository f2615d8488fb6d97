/*
 * Writes login values into the LoginInfo shared preferences, calls getApp2LoginInfo over the React
 * bridge and checks the map it passes to its callback, including when nothing is stored.
 */
package com.lorrevo.app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReadableMap;
import com.lorrevo.MainApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** JavaScript asks for the login state the previous native app left behind. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class LoginInfoModuleTest {

  /**
   * The callback keeps each whole argument array, and the call must answer at once and exactly
   * once, or the size check fails.
   */
  private Object[] ask() {
    ReactInstanceManager host = ((MainApplication) RuntimeEnvironment.getApplication()).a().getReactInstanceManager();
    List<Object[]> answers = new ArrayList<>();
    host.callNativeMethod("LoginInfoModule", "getApp2LoginInfo", (com.facebook.react.bridge.Callback) answers::add);
    assertEquals(1, answers.size());
    return answers.get(0);
  }

  @Test
  public void loggedInStateReachesJavaScript() {
    // commit writes synchronously, so the values are in place before ask() reads them.
    RuntimeEnvironment.getApplication().getSharedPreferences("LoginInfo", Context.MODE_PRIVATE).edit()
        .putBoolean("IS_LOGIN", true).putBoolean("IS_SHOW_TUTORIAL", true)
        .putString("TOKEN", "T-42").putString("touch_id_token", "TOUCH-1").commit();
    Object[] answer = ask();
    // The first callback argument is null and the map comes second.
    assertNull(answer[0]);
    ReadableMap info = (ReadableMap) answer[1];
    assertTrue(info.getBoolean("IS_LOGIN"));
    assertTrue(info.getBoolean("IS_SHOW_TUTORIAL"));
    // IS_AUTO_LOGIN was never written, so it reads false; the value stored under touch_id_token
    // comes back as TOUCH_ID_TOKEN.
    assertFalse(info.getBoolean("IS_AUTO_LOGIN"));
    assertEquals("T-42", info.getString("TOKEN"));
    assertEquals("TOUCH-1", info.getString("TOUCH_ID_TOKEN"));
  }

  @Test
  public void nothingStoredIsLoggedOut() {
    ReadableMap info = (ReadableMap) ask()[1];
    assertFalse(info.getBoolean("IS_LOGIN"));
    assertNull(info.getString("TOKEN"));
  }
}
