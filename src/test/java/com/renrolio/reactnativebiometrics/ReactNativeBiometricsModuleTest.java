/*
 * Drives the ReactNativeBiometrics native module by name through the application's React instance
 * manager and reads each settled promise from a one-slot holder. One test turns on the shadow
 * package manager's fingerprint feature between two isSensorAvailable calls. The other creates
 * MainActivity so simplePrompt has a window for its dialog, then answers that dialog once with
 * each button.
 */
package com.renrolio.reactnativebiometrics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.lorrevo.MainActivity;
import com.lorrevo.MainApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** JavaScript asks the autolinked ReactNativeBiometrics module about the sensor and prompts the user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ReactNativeBiometricsModuleTest {
  private ReactInstanceManager host;
  /**
   * Holds only the latest answer. Every resolve or reject overwrites slot 0, so each assertion
   * reads the call made just before it.
   */
  private final JavaOnlyMap[] answer = new JavaOnlyMap[1];
  /**
   * Resolve and reject both store their first argument as a map. A rejection therefore lands in
   * answer just like a resolution, and the tests check its fields rather than which side ran.
   */
  private final PromiseImpl promise =
      new PromiseImpl(args -> answer[0] = (JavaOnlyMap) args[0], args -> answer[0] = (JavaOnlyMap) args[0]);

  @Before
  public void setUp() {
    // Fetched in each setup because Robolectric builds a new application for every test method.
    host = ((MainApplication) RuntimeEnvironment.getApplication()).a().getReactInstanceManager();
  }

  @Test
  public void sensorIsAvailableOnlyOnADeviceWithAFingerprintSensor() {
    // The fingerprint feature has not been set yet, so this first answer is the no-hardware error.
    host.callNativeMethod("ReactNativeBiometrics", "isSensorAvailable", promise);
    assertEquals(false, answer[0].get("available"));
    assertEquals("BIOMETRIC_ERROR_NO_HARDWARE", answer[0].getString("error"));

    // Declaring the feature on the shadow package manager is all that changes before the second
    // call reports the sensor as available.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
    host.callNativeMethod("ReactNativeBiometrics", "isSensorAvailable", promise);
    assertEquals(true, answer[0].get("available"));
    assertEquals("Biometrics", answer[0].getString("biometryType"));
  }

  @Test
  public void promptAnswersSuccessForTheFingerAndCancellationForTheCancelButton() {
    // The prompt needs a running activity for its dialog, so MainActivity is created, started and
    // resumed before simplePrompt is called.
    Robolectric.buildActivity(MainActivity.class).setup();
    JavaOnlyMap params = new JavaOnlyMap();
    params.putString("promptMessage", "Confirm your fingerprint");
    params.putString("cancelButtonText", "Cancel");

    host.callNativeMethod("ReactNativeBiometrics", "simplePrompt", params, promise);
    // The dialog is shown through the main looper, so the looper is idled before the latest dialog
    // is fetched. It is idled again after each click so the promise has settled before answer is
    // read.
    ShadowLooper.idleMainLooper();
    AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Confirm your fingerprint", shadowOf(prompt).getTitle().toString());
    prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(true, answer[0].get("success"));

    // The same params and promise are reused, so answer now holds this second prompt's outcome.
    host.callNativeMethod("ReactNativeBiometrics", "simplePrompt", params, promise);
    ShadowLooper.idleMainLooper();
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(false, answer[0].get("success"));
    assertEquals("User cancellation", answer[0].getString("error"));
  }
}
