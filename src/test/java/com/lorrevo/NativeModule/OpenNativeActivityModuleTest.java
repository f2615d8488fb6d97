/*
 * Runs launchBeautyActivity twice through MainActivity's React instance with one promise. Its
 * resolve adds the value and its reject adds the error's "code" field, so answers records both
 * outcomes in order. The first launch's intent is checked for its request code, target activity
 * and "language" extra, then answered with a "result" extra. The second launch is cancelled with
 * no data.
 */
package com.lorrevo.NativeModule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;
import com.lorrevo.FeatureContainerActivity;
import com.lorrevo.MainActivity;
import com.lorrevo.MainApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * OpenNativeBeautyFace.launchBeautyActivity as JavaScript calls it: FeatureContainerActivity is
 * started for its result with the language, and the reply it sends back (as the host delivers it to
 * MainActivity) settles the promise; a closed screen rejects it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class OpenNativeActivityModuleTest {

  @Test
  public void theAnalysisIsStartedAndItsReplySettlesThePromise() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    ReactInstanceManager host = ((MainApplication) main.getApplication()).a().getReactInstanceManager();
    List<Object> answers = new ArrayList<>();
    PromiseImpl promise = new PromiseImpl(args -> answers.add(args[0]),
        args -> answers.add(((ReadableMap) args[0]).getString("code")));

    // An empty "_j" map and an empty message array are enough to start the screen.
    host.callNativeMethod("OpenNativeBeautyFace", "launchBeautyActivity", "{\"_j\": {}}", "[]", "zh-HK", promise);
    ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
    // receiveResult below finds this request code by matching the started intent, and passes it on
    // to MainActivity's result handling.
    assertEquals(0x1001, started.requestCode);
    assertEquals(FeatureContainerActivity.class.getName(), started.intent.getComponent().getClassName());
    assertEquals("zh-HK", started.intent.getStringExtra("language"));

    // A failed analysis replies "{}" with RESULT_OK.
    shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("result", "{}"));
    host.callNativeMethod("OpenNativeBeautyFace", "launchBeautyActivity", "{\"_j\": {}}", "[]", "en", promise);
    // A cancelled result with null data is the case that rejects, with the code "CANCELLED".
    shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
    assertEquals(List.of("{}", "CANCELLED"), answers);
  }
}
