/*
 * Connects React Native JavaScript to a picture-in-picture web view layer and reports whether the
 * page is in the foreground. One flag, isForeground, is set both by JavaScript blur/focus calls
 * and by process lifecycle events. A second flag, isAppForeground, is set only by the process
 * lifecycle observer, which initialize adds and invalidate removes on the UI thread. Mini-window
 * work runs on the UI thread through ThreadUtils. PiPListener callbacks become device events sent
 * to JavaScript, while config and permission calls are forwarded to NativeRNWebviewModule.
 */
package com.fenrivex;

import moduleinfo.ModuleInfo;

import android.app.Activity;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.fenrivex.sdk.pip.PiPListener;
import com.fenrivex.sdk.pip.PiPManager;
import com.fenrivex.sdk.webview.LoadCallback;
import com.fenrivex.sdk.webview.WebViewController;
import com.fenrivex.sdk.webview.WebViewManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import loader.LoadResult;

import utils.AppUtils;
import utils.ThreadUtils;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotation uses NAME, and getName returns the same constant, so the two names stay in step.
 */
@ModuleInfo(name = InnerBridgeWebviewModule.NAME)
public class InnerBridgeWebviewModule extends ReactContextBaseJavaModule {

    public static final String NAME = "BDLRNWebViewInnerBridge";
    private static final String TAG = NAME;
    private static final String DEBUG_TAG = "BDL_PIP_DEBUG";
    /**
     * JavaScript subscribes to these four names through the device event emitter; each is emitted
     * with a null payload.
     */
    private static final String EVENT_ON_LEAVE_LIVEROOM = "onLeaveLiveroom";
    private static final String EVENT_ON_MINI_WINDOW_APPEAR = "onMiniWindowAppear";
    private static final String EVENT_ON_MINI_WINDOW_DISAPPEAR = "onMiniWindowDisappear";
    private static final String EVENT_ON_MINI_WINDOW_CLICKED = "onMiniWindowClicked";
    /**
     * Last state passed to pageStateListener. It starts true, so a first foreground request from
     * either source is dropped as a duplicate.
     */
    private boolean isForeground = true;
    /**
     * Written only by the process lifecycle observer; mini-window clicks are acted on only while
     * it is true.
     */
    private boolean isAppForeground = true;
    private ReactApplicationContext reactApplicationContext;
    /**
     * getConfig, setConfig and both permission methods forward to this helper, built from the same
     * context.
     */
    private NativeRNWebviewModule nativeRNWebviewModule;
    private List<WebViewController> webViewControllers = new ArrayList<>();



    /**
     * Receives foreground changes from setForeground; invalidate clears it.
     */
    private PageStateListener pageStateListener;

    public InnerBridgeWebviewModule(ReactApplicationContext reactApplicationContext) {
        super();
        this.reactApplicationContext = reactApplicationContext;
        nativeRNWebviewModule = new NativeRNWebviewModule(reactApplicationContext);
    }

    /**
     * Builds a debug string such as "MainActivity@1a2b{finishing=false, destroyed=false}", or
     * "null" when there is no activity.
     */
    private String activityState(Activity activity) {
        if (activity == null) {
            return "null";
        }

        return activity.getClass().getSimpleName()
                + "@" + Integer.toHexString(System.identityHashCode(activity))
                + "{finishing=" + activity.isFinishing()
                + ", destroyed=" + activity.isDestroyed() + "}";
    }

    /**
     * Debug string in the same form as activityState, with the controller's current URL in braces.
     */
    private String controllerState(WebViewController controller) {
        if (controller == null) {
            return "null";
        }

        return controller.getClass().getSimpleName()
                + "@" + Integer.toHexString(System.identityHashCode(controller))
                + "{url=" + controller.getUrl() + "}";
    }



    /**
     * Replaces any earlier listener. Changes that happened while none was set are not replayed to
     * the new one.
     */
    public void setPageStateListener(PageStateListener pageStateListener) {
        Log.d(DEBUG_TAG, "[InnerBridge] setPageStateListener old=" + (this.pageStateListener != null)
                + ", new=" + (pageStateListener != null)
                + ", isForeground=" + isForeground
                + ", isAppForeground=" + isAppForeground);
        this.pageStateListener = pageStateListener;
    }

    @ReactMethod
    public void onWebViewBlur() {
        Log.d(TAG, "onWebViewBlur called");
        Log.d(DEBUG_TAG, "[InnerBridge] onWebViewBlur called isForeground=" + isForeground
                + ", isAppForeground=" + isAppForeground
                + ", pageStateListener=" + (pageStateListener != null));
        // Posted to the UI thread so it runs in order with the lifecycle callbacks, which arrive
        // on the main thread. isApp false marks the change as coming from the page.
        ThreadUtils.runOnUiThread(() -> setForeground(false, false));
    }

    @ReactMethod
    public void onWebViewFocus() {
        Log.d(TAG, "onWebViewFocus called");
        Log.d(DEBUG_TAG, "[InnerBridge] onWebViewFocus called isForeground=" + isForeground
                + ", isAppForeground=" + isAppForeground
                + ", pageStateListener=" + (pageStateListener != null));
        ThreadUtils.runOnUiThread(() -> setForeground(true, false));
    }

    @ReactMethod
    public void getConfig(Promise promise) {
        nativeRNWebviewModule.getConfig(promise);
    }



    /**
     * The observer must be added on the main thread. When added, it is brought up to the current
     * process state, so an already resumed app triggers onResume right away.
     */
    @Override
    public void initialize() {
        super.initialize();
        Log.d(DEBUG_TAG, "[InnerBridge] initialize add ProcessLifecycle observer");
        ThreadUtils.runOnUiThread(() -> ProcessLifecycleOwner.get().getLifecycle().addObserver(defaultLifecycleObserver));
    }

    @Override
    public void invalidate() {
        super.invalidate();
        SentryLogcatAdapter.w(DEBUG_TAG, "[InnerBridge] invalidate remove ProcessLifecycle observer");
        // Cleared at once, so any lifecycle event that fires before the posted removal runs still
        // updates the flags but reaches no listener.
        pageStateListener = null;
        ThreadUtils.runOnUiThread(() -> ProcessLifecycleOwner.get().getLifecycle().removeObserver(defaultLifecycleObserver));
    }

    /**
     * Follows the whole app process rather than a single activity, so switching between the app's
     * own activities does not trigger it.
     */
    DefaultLifecycleObserver defaultLifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onPause(owner);
            Log.d("NativeRNWebviewModule", "onPause");
            // Set before setForeground so the log and any listener reading isAppForeground already
            // see the new value.
            isAppForeground = false;
            SentryLogcatAdapter.w(DEBUG_TAG, "[InnerBridge] ProcessLifecycle onPause isForeground=" + isForeground
                    + ", isAppForeground=" + isAppForeground
                    + ", pageStateListener=" + (pageStateListener != null)
                    + ", currentActivity=" + activityState(reactApplicationContext.getCurrentActivity()));
            setForeground(false, true);
        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onResume(owner);
            isAppForeground = true;
            Log.d("NativeRNWebviewModule", "onResume");
            SentryLogcatAdapter.w(DEBUG_TAG, "[InnerBridge] ProcessLifecycle onResume isForeground=" + isForeground
                    + ", isAppForeground=" + isAppForeground
                    + ", pageStateListener=" + (pageStateListener != null)
                    + ", currentActivity=" + activityState(reactApplicationContext.getCurrentActivity()));
            setForeground(true, true);
        }
    };

    /**
     * Both sources share one flag, so whichever reports a change first wins. Example: JS blur
     * gives (false,false); a later app pause is skipped because the flag is already false; a
     * resume then gives (true,true), even though the page was blurred.
     */
    private void setForeground(boolean foreground, boolean isApp) {
        Log.d(DEBUG_TAG, "[InnerBridge] setForeground request foreground=" + foreground
                + ", isApp=" + isApp
                + ", currentForeground=" + isForeground
                + ", isAppForeground=" + isAppForeground
                + ", pageStateListener=" + (pageStateListener != null));
        // Repeated requests, such as focus while already in the foreground, are dropped without
        // telling the listener.
        if (isForeground == foreground) {
            Log.d(DEBUG_TAG, "[InnerBridge] setForeground skip same state foreground=" + foreground + ", isApp=" + isApp);
            return;
        }
        isForeground = foreground;
        // With no listener, the flag still changes, so the change is lost rather than queued.
        if (pageStateListener != null) {
            pageStateListener.onPageStateChanged(foreground, isApp);
        }
    }


    @NonNull
    @Override
    public String getName() {
        return NAME;
    }


    @ReactMethod
    public void hasSystemWindowPermission(Promise promise) {
        nativeRNWebviewModule.hasSystemWindowPermission(promise);

    }

    /**
     * Resolves with PiPManager's current in-PIP flag.
     */
    @ReactMethod
    public void isMiniWindowOpening(Promise promise) {
        promise.resolve(PiPManager.isInPIP());
    }



    @ReactMethod
    public void requestSystemWindowPermission() {
        nativeRNWebviewModule.requestSystemWindowPermission();
    }

    @ReactMethod
    public void setUseRNFocusBlur(boolean bool) {

    }


    /**
     * The activity is read on the calling thread before the work is posted, and the call rejects
     * if there is none. On the UI thread, any pending open task is cancelled before the new one is
     * queued, so only the latest request goes ahead. The promise and piPListener are handed to
     * that task.
     */
    @ReactMethod
    public void openInAppMiniWindow(String sourceURL, int timeout, Promise promise) {

        Activity currentActivity = reactApplicationContext.getCurrentActivity();
        Log.d(DEBUG_TAG, "[InnerBridge] openInAppMiniWindow url=" + sourceURL
                + ", timeout=" + timeout
                + ", currentActivity=" + activityState(currentActivity));
        if (currentActivity == null) {
            promise.reject("currentActivity is null");
            return;
        }

        ThreadUtils.runOnUiThread(() -> {
            PipTaskManager.getInstance().cancelOpenPipTask();
            PipTaskManager.getInstance().addOpenPipTask(new OpenPipTask(sourceURL, timeout, promise, currentActivity, piPListener));
        });

    }

    @ReactMethod
    public void closeMiniWindow() {
        // Logged at warning level through the Sentry adapter, so closes requested from JS show up
        // next to the lifecycle warnings.
        SentryLogcatAdapter.w(TAG, "receive close Mini window");
        SentryLogcatAdapter.w(DEBUG_TAG, "[InnerBridge] closeMiniWindow from RN API inPIP=" + PiPManager.isInPIP());
        ThreadUtils.runOnUiThread(() -> {
            PiPManager.hideAndDestroyPiPWebView();
        });
    }

    @ReactMethod
    public void updateSourceURL(String sourceURL, int timeout, Promise promise) {

        ThreadUtils.runOnUiThread(() -> {
            // Only the controller PiPManager holds is used; with no mini window the promise is
            // rejected below.
            WebViewController pipController = PiPManager.getWebViewController();
            Log.d(DEBUG_TAG, "[InnerBridge] updateSourceURL sourceURL=" + sourceURL
                    + ", timeout=" + timeout
                    + ", pipController=" + controllerState(pipController));
            if (pipController != null) {
                // Same URL already loaded: resolve right away without reloading
                if (pipController.getUrl().equals(sourceURL)) {
                    promise.resolve(null);
                    return;
                }

                // Loads with the caller's timeout. Success resolves with null, and failure rejects
                // with the numeric code turned into a string plus the message.
                pipController.startLoad(sourceURL, timeout, new LoadCallback() {
                    @Override
                    public void loadSuccess(LoadResult webView) {
                        promise.resolve(null);
                    }

                    @Override
                    public void loadFailed(int code, String msg) {
                        promise.reject(String.valueOf(code), msg);
                    }

                    @Override
                    public void onNativeBridgeReady() {
                        // Runs once the page's bridge is ready, so the join notice and mute reach
                        // a loaded page rather than the old one.
                        pipController.notifyJoinPIP();
                        pipController.mute(); // 默认静音
                    }
                });
            } else {
                promise.reject("pipController is null");
            }
        });
    }


    @ReactMethod
    public void mute() {
        ThreadUtils.runOnUiThread(() -> {
            // Does nothing when no mini window controller exists, and JavaScript gets no error
            // either way.
            WebViewController pipController = PiPManager.getWebViewController();
            if (pipController != null) {
                pipController.mute();
            }
        });
    }

    @ReactMethod
    public void unmute() {
        ThreadUtils.runOnUiThread(() -> {
            WebViewController pipController = PiPManager.getWebViewController();
            if (pipController != null) {
                pipController.unmute();
            }

        });
    }

    @ReactMethod
    public void injectJavaScript(String script) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Sends the script to every controller WebViewManager lists, not only the mini
                // window's. This local list hides the field of the same name.
                List<WebViewController> webViewControllers = WebViewManager.getWebViewControllers();
                for (WebViewController webViewController : webViewControllers) {
                    WebView bdlWebView = webViewController.getBdlWebView();
                    if (bdlWebView == null) {
                        // Skip controllers that do not have a bound WebView to avoid NPE.
                        continue;
                    }
                    // The null callback discards the script's result.
                    bdlWebView.evaluateJavascript(script, null);
                }
            }
        });
    }

    /**
     * Called from piPListener when the mini window is destroyed by hand.
     */
    public void sendOnLeaveLiveroomEvent() {
        sendEvent(EVENT_ON_LEAVE_LIVEROOM, null);
        Log.d(TAG, "Sent event: " + EVENT_ON_LEAVE_LIVEROOM);
    }

    public void sendOnMiniWindowAppearEvent() {
        sendEvent(EVENT_ON_MINI_WINDOW_APPEAR, null);
        Log.d(TAG, "Sent event: " + EVENT_ON_MINI_WINDOW_APPEAR);
    }

    public void sendOnMiniWindowDisappearEvent() {
        sendEvent(EVENT_ON_MINI_WINDOW_DISAPPEAR, null);
        Log.d(TAG, "Sent event: " + EVENT_ON_MINI_WINDOW_DISAPPEAR);
    }

    public void sendOnMiniWindowClickedEvent() {
        sendEvent(EVENT_ON_MINI_WINDOW_CLICKED, null);
        Log.d(TAG, "Sent event: " + EVENT_ON_MINI_WINDOW_CLICKED);
    }

    /**
     * Emits only while a React instance is active; otherwise it logs a warning, and the event is
     * dropped, not kept for later.
     */
    private void sendEvent(String eventName, @Nullable WritableMap params) {
        Log.d(DEBUG_TAG, "[InnerBridge] sendEvent eventName=" + eventName
                + ", hasActiveReactInstance=" + (reactApplicationContext != null && reactApplicationContext.hasActiveReactInstance())
                + ", isForeground=" + isForeground
                + ", isAppForeground=" + isAppForeground);
        if (reactApplicationContext != null && reactApplicationContext.hasActiveReactInstance()) {
            reactApplicationContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, params);
        } else {
            SentryLogcatAdapter.w(TAG, "Attempted to send event " + eventName + " without an active Catalyst instance.");
        }
    }


    @ReactMethod
    public void setConfig(ReadableMap config){
        nativeRNWebviewModule.setConfig(config);
    }

    /**
     * Passed to every OpenPipTask, so window appear, disappear, manual destroy and click callbacks
     * become JS events.
     */
    PiPListener piPListener = new PiPListener() {
        @Override
        public void onPiPWindowAppear() {
            sendOnMiniWindowAppearEvent();
        }

        @Override
        public void onPiPWindowDisappear() {
            sendOnMiniWindowDisappearEvent();
        }

        @Override
        public void onManualDestroyPiPWebview() {
            sendOnLeaveLiveroomEvent();
        }

        // While the app is in the foreground, sends the click event, brings the app to the top and
        // returns true; otherwise nothing is sent and it returns false.
        @Override
        public boolean onPiPWindowClicked(boolean longClick) {
            if (isAppForeground()) {
                sendOnMiniWindowClickedEvent();
            }
            if (isAppForeground()) {
                AppUtils.setTopApp(reactApplicationContext);
                return true;
            }
            return false;
        }
    };

    /**
     * Reads the flag written only by the process lifecycle observer; the JS blur and focus calls
     * do not change it.
     */
    public boolean isAppForeground() {
        return isAppForeground;
    }



}
