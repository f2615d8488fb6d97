/*
 * Seeds Robolectric's activity manager with two recorded application exits. It then calls
 * getAppExits on NativeMetrics by name through the React instance manager, with 1000 as the
 * cut-off. Resolve stores its first argument, and both resolve and reject release the latch, so a
 * rejection shows up as a null answer rather than a hang.
 */
package com.sytevio.rntelemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.lorrevo.MainApplication;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder;

/** JavaScript asks the autolinked NativeMetrics module for the app's exits since a time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class NativeMetricsModuleTest {

  @Test
  public void getAppExitsAnswersTheExitsRecordedAfterTheGivenTime() throws Exception {
    MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
    // This exit's timestamp equals the cut-off and must be left out, so only exits strictly later
    // than the given time are reported.
    shadowOf(am).addApplicationExitInfo(ApplicationExitInfoBuilder.newBuilder()
        .setReason(ApplicationExitInfo.REASON_LOW_MEMORY).setTimestamp(1000L).build());
    // This crash at 2000 is the only exit after the cut-off, so exactly one entry comes back.
    shadowOf(am).addApplicationExitInfo(ApplicationExitInfoBuilder.newBuilder()
        .setReason(ApplicationExitInfo.REASON_CRASH)
        .setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
        .setTimestamp(2000L).build());

    Object[] answer = new Object[1];
    CountDownLatch settled = new CountDownLatch(1);
    // The cut-off is passed as a double, since JavaScript numbers cross the bridge as doubles.
    app.a().getReactInstanceManager().callNativeMethod("NativeMetrics", "getAppExits", 1000.0,
        new PromiseImpl(args -> { answer[0] = args[0]; settled.countDown(); }, args -> settled.countDown()));

    // Fails instead of hanging if neither side of the promise is called within five seconds.
    assertTrue(settled.await(5, TimeUnit.SECONDS));
    JavaOnlyArray exits = (JavaOnlyArray) answer[0];
    assertEquals(1, exits.size());
    JavaOnlyMap exit = (JavaOnlyMap) exits.get(0);
    assertEquals("crash", exit.getString("reason"));
    assertEquals("foreground", exit.getString("importance"));
    // The timestamp comes back in milliseconds as a double, again matching JavaScript's number
    // type.
    assertEquals(2000.0, exit.get("timestampMs"));
  }
}
