/*
 * Looks up the RNModule native module from the application's React instance manager and checks the
 * constants map it exports to JavaScript: the build environment, the device manufacturer and the
 * OS version.
 */
package com.lorrevo.RNModule;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import com.lorrevo.MainApplication;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class RNModuleTest {

  @Test
  public void constantsReachTheCaller() {
    RNModule module = (RNModule) ((MainApplication) RuntimeEnvironment.getApplication()).a()
        .getReactInstanceManager().getNativeModule("RNModule");
    Map<String, Object> constants = module.getConstants();
    assertEquals("hk_prod", constants.get("environment"));
    // The manufacturer is compared with Build.MANUFACTURER rather than a literal, so the check
    // holds for whatever device Robolectric reports.
    assertEquals(Build.MANUFACTURER, constants.get("manufacturer"));
    assertEquals(35, constants.get("OSVersion"));
  }
}
