/*
 * Drives RNAkamaibapModule through the React instance manager's callNativeMethod. Every callback
 * argument and every promise resolution goes into answers, and any rejection adds a fixed
 * "rejected", so the list's order is the order of the replies. The first block checks the fallback
 * sensor data, the init status delivered to the promise given to setSDKInitCallBack, didConfigure,
 * and the configured sensor data, plus what was logged. After answers is cleared, the second block
 * checks showChallengeAction before and after configureChallengeAction.
 */
package com.lorrevo.AkamaiBAP;

import static org.junit.Assert.assertEquals;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;
import com.lorrevo.MainActivity;
import com.lorrevo.MainApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import standin.StandInServer;

/**
 * RNAkamaibapModule as JavaScript calls it, in the order the app does, with the stand-in bot-manager
 * SDK (its state lasts for the process, as the SDK's would).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class RNAkamaibapModuleTest {

  @Test
  public void configureChallengeSensorDataLogLevelAndChecks() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    ReactInstanceManager host = ((MainApplication) main.getApplication()).a().getReactInstanceManager();
    // getConstants supplies the log-level value passed to setLogLevel, so the test uses the
    // module's own number rather than a literal.
    Map<String, Object> constants = ((RNAkamaibapModule) host.getNativeModule("AkamaiBAP")).getConstants();
    List<Object> answers = new ArrayList<>();
    Callback callback = args -> answers.add(args[0]);
    PromiseImpl promise = new PromiseImpl(args -> answers.add(args[0]), args -> answers.add("rejected"));
    String url = StandInServer.baseUrl() + "/bap";

    // Before configuration the sensor collector isn't there: the module answers its fallback.
    host.callNativeMethod("AkamaiBAP", "getSensorData", callback);
    host.callNativeMethod("AkamaiBAP", "setLogLevel", constants.get("logLevelError"));
    host.callNativeMethod("AkamaiBAP", "runIntegrationChecks");
    host.callNativeMethod("AkamaiBAP", "setSDKInitCallBack", promise);
    host.callNativeMethod("AkamaiBAP", "configureSDKWithPow", url);
    host.callNativeMethod("AkamaiBAP", "configureSDK", url + "/again");
    host.callNativeMethod("AkamaiBAP", "didConfigure", callback);
    host.callNativeMethod("AkamaiBAP", "getSensorData", callback);
    host.callNativeMethod("AkamaiBAP", "runIntegrationChecks");
    assertEquals("default-mobile", answers.get(0));
    assertEquals(1, ((ReadableMap) answers.get(1)).getInt("SDKInitStatus"));
    assertEquals(true, answers.get(2));
    // The URL is the one given to configureSDKWithPow, with pow=1: the later configureSDK call
    // with "/again" did not replace that configuration.
    assertEquals("standin-bap;url=" + url + ";pow=1;background=0;status=0", answers.get(3));
    List<String> logged = new ArrayList<>();
    // Priority 6 is android.util.Log.ERROR. Across both runIntegrationChecks calls, exactly one
    // line is logged under the tag.
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AkamaiBapSdk")) logged.add(item.type + " " + item.msg);
    assertEquals(List.of("6 integration check failed: SDK initialised"), logged);

    answers.clear();
    host.callNativeMethod("AkamaiBAP", "showChallengeAction", "Verify", "OK", "Cancel", "Close", promise);
    host.callNativeMethod("AkamaiBAP", "configureChallengeAction", url);
    host.callNativeMethod("AkamaiBAP", "showChallengeAction", "Verify", "OK", "Cancel", "Close", promise);
    // Both challenge answers are resolutions carrying a map: status -1 with a message before
    // configuration, and status 0 after it.
    assertEquals(-1, ((ReadableMap) answers.get(0)).getInt("challengeActionStatus"));
    assertEquals("challenge action is not configured", ((ReadableMap) answers.get(0)).getString("challengeActionMessage"));
    assertEquals(0, ((ReadableMap) answers.get(1)).getInt("challengeActionStatus"));
  }
}
