// Stand-in for the Akamai bot-manager SDK (akamaibap.AkamaiBapSdk; no public artifact). It talks to
// no server: initialising with an http(s) URL succeeds; the sensor data is the SDK's own state, and
// before initialisation its sensor collector is not loaded (an Error, as a missing native part would
// be); nobody answers a challenge here, so a configured challenge ends cancelled and an unconfigured
// one fails. Logs go to android.util.Log under "AkamaiBapSdk" at the level set (4 info, 5 warn,
// 6 error, 15 none); integration checks log each check, passed at info, failed at error.
package akamaibap;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import java.util.HashMap;

public class AkamaiBapSdk {
  private static final String TAG = "AkamaiBapSdk";
  private static int logLevel = Log.WARN;
  private static String url;
  private static boolean pow;
  private static boolean background;
  private static boolean integrationChecksDisabled;
  private static int sdkStatus;
  private static String challengeUrl;
  private static SdkInitCallback initCallback;

  public interface SdkInitCallback {
    void onSDKInitSuccess();

    void onSDKInitFailure(String exceptionMessage);
  }

  public interface ChallengeActionCallback {
    void onChallengeActionSuccess();

    void onChallengeActionFailure(String error);

    void onChallengeActionCancel();
  }

  public static void initializeSDK(Application application, String baseUrl) {
    initialize(baseUrl, false);
  }

  public static void initializeSDKWithPow(Application application, String baseUrl) {
    initialize(baseUrl, true);
  }

  private static void initialize(String baseUrl, boolean withPow) {
    if (baseUrl == null || !baseUrl.matches("https?://.+")) {
      log(Log.ERROR, "initialisation failed: bad URL " + baseUrl);
      if (initCallback != null) initCallback.onSDKInitFailure("bad URL " + baseUrl);
      return;
    }
    url = baseUrl;
    pow = withPow;
    log(Log.INFO, "initialised for " + baseUrl + (withPow ? " with proof of work" : ""));
    if (initCallback != null) initCallback.onSDKInitSuccess();
  }

  public static void setSDKInitCallBack(SdkInitCallback callback) {
    initCallback = callback;
    if (url != null) callback.onSDKInitSuccess();
  }

  public static String getSensorData() {
    if (url == null) throw new UnsatisfiedLinkError("sensor collector not loaded: initializeSDK first");
    return "standin-bap;url=" + url + ";pow=" + (pow ? 1 : 0) + ";background=" + (background ? 1 : 0) + ";status=" + sdkStatus;
  }

  public static HashMap<Integer, String> collectTestData() {
    HashMap<Integer, String> data = new HashMap<>();
    data.put(0, String.valueOf(url));
    data.put(1, String.valueOf(pow));
    data.put(3, String.valueOf(background));
    data.put(5, String.valueOf(sdkStatus));
    data.put(8, String.valueOf(logLevel));
    data.put(11, String.valueOf(challengeUrl));
    return data;
  }

  public static void configureChallengeAction(Application application, String baseUrl) {
    challengeUrl = baseUrl;
  }

  public static void showChallengeAction(Activity activity, String title, String okButtonText, String cancelButtonText,
      String manualCancelButtonText, ChallengeActionCallback callback) {
    if (challengeUrl == null) {
      callback.onChallengeActionFailure("challenge action is not configured");
    } else {
      callback.onChallengeActionCancel();
    }
  }

  public static void setSDKStatus(Application application, int status) {
    sdkStatus = status;
  }

  public static void enableBackground() {
    background = true;
  }

  public static void setLogLevel(int level) {
    logLevel = level;
  }

  public static void disableIntegrationChecks() {
    integrationChecksDisabled = true;
  }

  public static void runIntegrationChecks() {
    if (integrationChecksDisabled) return;
    check(url != null, "SDK initialised");
  }

  public static void runIntegrationChecksWithCCAEnabled() {
    runIntegrationChecks();
    if (!integrationChecksDisabled) check(challengeUrl != null, "challenge action configured");
  }

  private static void check(boolean passed, String what) {
    log(passed ? Log.INFO : Log.ERROR, "integration check " + (passed ? "passed: " : "failed: ") + what);
  }

  private static void log(int level, String message) {
    if (level >= logLevel) Log.println(level, TAG, message);
  }
}
