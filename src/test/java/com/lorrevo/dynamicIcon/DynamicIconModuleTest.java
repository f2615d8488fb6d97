/*
 * Registers three launcher aliases with Robolectric's package manager, then works over the React
 * bridge. setAppIcon enables one alias and androidDisableAllIcon disables the other two; the test
 * then checks their enabled states, d_2.d, the activity's task icon, and the names getAppIconName
 * resolves.
 */
package com.lorrevo.dynamicIcon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.dieam.reactnativepushnotification.modules.d_2;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.PromiseImpl;
import com.lorrevo.MainActivity;
import com.lorrevo.MainApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** JavaScript switches the launcher icon: one alias enabled, the others disabled, the icon shown in recents. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class DynamicIconModuleTest {

  /**
   * Builds the alias component in the app's own package, e.g. APP_ICON_WTCMY becomes
   * com.lorrevo.APP_ICON_WTCMY.
   */
  private static ComponentName alias(String name) {
    return new ComponentName(RuntimeEnvironment.getApplication().getPackageName(), "com.lorrevo." + name);
  }

  @Test
  public void setsOneIconAndReportsItsName() {
    PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
    // until the manifest declares the launcher aliases, they are declared through Robolectric
    for (String name : new String[] {"APP_ICON_DEFAULT", "APP_ICON_LORREVO_0808", "APP_ICON_WTCMY"}) {
      shadowOf(pm).addActivityIfNotPresent(alias(name));
    }
    // The activity is kept because the task description checked below is read from it.
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    ReactInstanceManager host = ((MainApplication) RuntimeEnvironment.getApplication()).a().getReactInstanceManager();

    host.callNativeMethod("DynamicIcon", "setAppIcon", "APP_ICON_LORREVO_0808");
    JavaOnlyArray others = new JavaOnlyArray();
    others.pushString("APP_ICON_DEFAULT");
    others.pushString("APP_ICON_WTCMY");
    // androidDisableAllIcon takes a JavaScript array, so the two other alias names are pushed into
    // a JavaOnlyArray.
    host.callNativeMethod("DynamicIcon", "androidDisableAllIcon", others);

    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(alias("APP_ICON_LORREVO_0808")));
    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(alias("APP_ICON_DEFAULT")));
    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(alias("APP_ICON_WTCMY")));
    assertEquals("app_icon_lorrevo_0808_notification", d_2.d);
    // mTaskDescription is read from Activity by reflection; the centre pixel of its icon tells
    // which icon bitmap was set.
    ActivityManager.TaskDescription recents = ReflectionHelpers.getField(main, "mTaskDescription");
    // the 0808 icon's own colour (the default icon is #E4007F)
    assertEquals(0xFFCC8028, recents.getIcon().getPixel(recents.getIcon().getWidth() / 2, recents.getIcon().getHeight() / 2));

    List<Object> names = new ArrayList<>();
    // Both resolve and reject append their first argument, so the list order alone records the
    // answers. The unknown APP_ICON_NONE gets the default notification icon name.
    host.callNativeMethod("DynamicIcon", "getAppIconName", "APP_ICON_WTCMY", new PromiseImpl(a -> names.add(a[0]), a -> names.add(a[0])));
    host.callNativeMethod("DynamicIcon", "getAppIconName", "APP_ICON_NONE", new PromiseImpl(a -> names.add(a[0]), a -> names.add(a[0])));
    assertEquals(List.of("app_icon_lorrevo_my_notification", "app_icon_lorrevo_default_notification"), names);
  }
}
