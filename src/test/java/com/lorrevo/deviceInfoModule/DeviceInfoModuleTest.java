/*
 * Calls three DeviceSettings promise methods over the React bridge and checks what each resolves
 * to: the SDK level, a notification style name, and a map describing the first channel.
 */
package com.lorrevo.deviceInfoModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;
import com.lorrevo.MainApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** DeviceSettings answers the SDK version, the notification style and the default channel's settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class DeviceInfoModuleTest {

  /**
   * A rejection throws AssertionError from inside the bridge call. The method must also resolve at
   * once and exactly once, or the size check fails.
   */
  private Object call(String method) {
    ReactInstanceManager host = ((MainApplication) RuntimeEnvironment.getApplication()).a().getReactInstanceManager();
    List<Object> resolved = new ArrayList<>();
    host.callNativeMethod("DeviceSettings", method, new PromiseImpl(args -> resolved.add(args[0]), error -> {
      throw new AssertionError(error[0]);
    }));
    assertEquals(1, resolved.size());
    return resolved.get(0);
  }

  @Test
  public void answersVersionStyleAndChannelSettings() {
    assertEquals(35, call("getSdkVersion"));
    // the first channel is the app's "RNLorrevo": default importance with the default sound
    assertEquals("Sound", call("getNotificationStyle"));

    // The channel reports no vibration and keeps app icon badges. Its lockscreen visibility comes
    // back as a text label, not a number.
    ReadableMap settings = (ReadableMap) call("getChannelSettings");
    assertEquals(NotificationManager.IMPORTANCE_DEFAULT, settings.getInt("importance"));
    assertFalse(settings.getBoolean("vibrate"));
    assertTrue(settings.getBoolean("appIconBadge"));
    assertEquals("System Default / No Override", settings.getString("lockscreenVisibility"));
  }
}
