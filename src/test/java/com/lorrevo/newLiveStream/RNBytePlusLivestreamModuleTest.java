/*
 * Calls the RNBytePlusLivestream module over the React bridge with a started MainActivity. It runs
 * canDrawOverlays before and after Robolectric grants the permission, then openOverlaySetting,
 * then setPan and setResize, whose effect is read from the activity window's soft input mode.
 */
package com.lorrevo.newLiveStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.WindowManager;

import com.facebook.react.ReactInstanceManager;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

/** The live stream screen checks the overlay permission and switches the keyboard mode of the current activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class RNBytePlusLivestreamModuleTest {

  @Test
  public void overlayPermissionAndSoftInputMode() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ReactInstanceManager host = ((MainApplication) RuntimeEnvironment.getApplication()).a().getReactInstanceManager();
    List<Object> answers = new ArrayList<>();

    // Each canDrawOverlays promise records its argument whether it resolves or rejects, so the
    // list holds the answers in call order.
    host.callNativeMethod("RNBytePlusLivestream", "canDrawOverlays", new PromiseImpl(args -> answers.add(args[0]), args -> answers.add(args[0])));
    // This changes what Settings.canDrawOverlays reports, so the second call sees true.
    ShadowSettings.setCanDrawOverlays(true);
    host.callNativeMethod("RNBytePlusLivestream", "canDrawOverlays", new PromiseImpl(args -> answers.add(args[0]), args -> answers.add(args[0])));
    assertEquals(List.of(false, true), answers);

    host.callNativeMethod("RNBytePlusLivestream", "openOverlaySetting");
    assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

    host.callNativeMethod("RNBytePlusLivestream", "setPan");
    // The window is read only after idling the main looper, which runs anything the module posted
    // there.
    ShadowLooper.idleMainLooper();
    // Masking with SOFT_INPUT_MASK_ADJUST keeps only the adjust bits, so state flags in the same
    // field don't affect the comparison.
    assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN,
        activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
    host.callNativeMethod("RNBytePlusLivestream", "setResize");
    ShadowLooper.idleMainLooper();
    assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
        activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
  }
}
