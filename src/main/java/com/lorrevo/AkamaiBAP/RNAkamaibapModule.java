/*
 * Exposes the static AkamaiBapSdk API to React Native under the name "AkamaiBAP", mostly by
 * forwarding each call unchanged. The configure methods need a current Activity and act once per
 * module instance, guarded by isInitialized and isChallengeActionInitialized; didConfigure and
 * didChallengeActionConfigure read those flags back. Asynchronous SDK events reach JavaScript as
 * resolved promises. Their numeric statuses (1, -1, 0) match the constants from getConstants, so
 * scripts can compare against the named values instead of literals.
 */
package com.lorrevo.AkamaiBAP;

import android.app.Activity;
import android.app.Application;

import akamaibap.AkamaiBapSdk;

import com.cyberfend.cyfsecurity.d_2;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class RNAkamaibapModule extends ReactContextBaseJavaModule {
    /**
     * Shared by configureSDK and configureSDKWithPow, so only the first of the two that finds an
     * Activity ever initializes the SDK. It is never reset.
     */
    private boolean isInitialized = false;
    private boolean isChallengeActionInitialized = false;
    private final ReactApplicationContext reactContext;
    /**
     * Never reset, so only the first promise passed to setSDKInitCallBack can be resolved by these
     * callbacks, and at most once even if both callbacks fire.
     */
    private AtomicBoolean isResolved = new AtomicBoolean(false);

    public RNAkamaibapModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "AkamaiBAP";
    }

    @Override
    public Map<String, Object> getConstants() {
        // The log-level numbers are the values setLogLevel forwards to the SDK. The status numbers
        // are the ones the promise maps below carry.
        final Map<String, Object> constants = new HashMap<>();
        // Log levels
        constants.put("logLevelInfo", 4);
        constants.put("logLevelWarn", 5);
        constants.put("logLevelError", 6);
        constants.put("logLevelNone", 15);

        // Challenge action status values
        constants.put("challengeActionSuccess", 1);
        constants.put("challengeActionFail", -1);
        constants.put("challengeActionCancel", 0);

        constants.put("SDKInitCallBackSuccess", 1);
        constants.put("SDKInitCallBackFail", -1);

        return constants;
    }

    @ReactMethod
    public void collectTestData(Callback callback) {
        HashMap<Integer, String> hMap = AkamaiBapSdk.collectTestData();
        // Keeps only keys 0, 1, 3, 5, 8, 11, 12, 14, 15 and 16, in that order; an absent key
        // yields a null entry. Callback.invoke is varargs, so JavaScript receives ten separate
        // arguments rather than one array.
        Object[] obj = {hMap.get(0), hMap.get(1), hMap.get(3), hMap.get(5), hMap.get(8),
                hMap.get(11), hMap.get(12),
                hMap.get(14), hMap.get(15), hMap.get(16)};
        callback.invoke(obj);
    }

    @ReactMethod
    public void configureChallengeAction(String url) {
        Activity activity = getCurrentActivity();
        // With no foreground Activity, or once already configured, the call does nothing and
        // reports nothing; JavaScript has to check didChallengeActionConfigure.
        if (activity != null && !isChallengeActionInitialized) {
            Application application = activity.getApplication();
            AkamaiBapSdk.configureChallengeAction(application, url);
            isChallengeActionInitialized = true;
        }
    }

    @ReactMethod
    public void configureSDK(String url) {
        final Activity activity = getCurrentActivity();
        if (activity != null && !isInitialized) {
            // The SDK calls run later on the UI thread, but the flag is set at once, so
            // didConfigure can report true before initializeSDK has actually run.
            activity.runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            Application application = activity.getApplication();
                            d_2.startCollectingSensorData(activity);
                            AkamaiBapSdk.initializeSDK(application, url);
                            d_2.setActivityVisible(true);
                        }
                    });
            isInitialized = true;
        }
    }

    @ReactMethod
    public void configureSDKWithPow(String url) {
        final Activity activity = getCurrentActivity();
        // Same sequence as configureSDK except for initializeSDKWithPow. Because isInitialized is
        // shared, calling either method after the other has no effect.
        if (activity != null && !isInitialized) {
            activity.runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            Application application = activity.getApplication();
                            d_2.startCollectingSensorData(activity);
                            AkamaiBapSdk.initializeSDKWithPow(application, url);
                            d_2.setActivityVisible(true);
                        }
                    });
            isInitialized = true;
        }
    }

    @ReactMethod
    public void didChallengeActionConfigure(Callback callback) {
        callback.invoke(isChallengeActionInitialized);
    }

    @ReactMethod
    public void didConfigure(Callback callback) {
        callback.invoke(isInitialized);
    }

    @ReactMethod
    public void disableIntegrationChecks() {
        AkamaiBapSdk.disableIntegrationChecks();
    }

    @ReactMethod
    public void enableBackground() {
        AkamaiBapSdk.enableBackground();
    }

    @ReactMethod
    public void getSensorData(Callback callback) {
        try {
            // Only an Error is caught, not an Exception; in that case the fixed string
            // "default-mobile" is returned instead of sensor data.
            callback.invoke(AkamaiBapSdk.getSensorData());
        } catch (Error error) {
            callback.invoke("default-mobile");
        }
    }

    @ReactMethod
    public void runIntegrationChecks() {
        AkamaiBapSdk.runIntegrationChecks();
    }

    @ReactMethod
    public void runIntegrationChecksWithCCAEnabled() {
        AkamaiBapSdk.runIntegrationChecksWithCCAEnabled();
    }

    @ReactMethod
    public void setLogLevel(int level) {
        AkamaiBapSdk.setLogLevel(level);
    }

    @ReactMethod
    public void setSDKInitCallBack(Promise promise) {
        AkamaiBapSdk.setSDKInitCallBack(new AkamaiBapSdk.SdkInitCallback() {
            @Override
            public void onSDKInitSuccess() {
                WritableMap response = Arguments.createMap();
                // compareAndSet lets the first callback win. A failure still resolves, with status
                // -1, rather than rejecting, and its exception message is dropped.
                if (isResolved.compareAndSet(false, true)) {
                    response.putInt("SDKInitStatus", 1);
                    promise.resolve(response);
                }
            }

            @Override
            public void onSDKInitFailure(String exceptionMessage) {
                WritableMap response = Arguments.createMap();
                if (isResolved.compareAndSet(false, true)) {
                    response.putInt("SDKInitStatus", -1);
                    promise.resolve(response);
                }
            }
        });
    }

    @ReactMethod
    public void setSdkStatus(int status) {
        AkamaiBapSdk.setSDKStatus((Application) reactContext.getApplicationContext(), status);
    }

    @ReactMethod
    public void showChallengeAction(String title, String okButtonText, String cancelButtonText, String manualCancelButtonText, final Promise promise) {
        // One map is shared by all three callbacks, and each resolves the promise. A failure also
        // adds challengeActionMessage. getCurrentActivity may be null and is passed on unchecked.
        final WritableMap map = Arguments.createMap();
        AkamaiBapSdk.ChallengeActionCallback challengeActionCallback = new AkamaiBapSdk.ChallengeActionCallback() {
            @Override
            public void onChallengeActionSuccess() {
                map.putInt("challengeActionStatus", 1);
                promise.resolve(map);
            }

            @Override
            public void onChallengeActionFailure(String error) {
                map.putInt("challengeActionStatus", -1);
                map.putString("challengeActionMessage", error);
                promise.resolve(map);
            }

            @Override
            public void onChallengeActionCancel() {
                map.putInt("challengeActionStatus", 0);
                promise.resolve(map);
            }
        };
        AkamaiBapSdk.showChallengeAction(getCurrentActivity(), title, okButtonText, cancelButtonText, manualCancelButtonText, challengeActionCallback);
    }
}
