package com.fenrivex;

import android.app.Activity;

import com.facebook.react.bridge.Promise;
import com.fenrivex.sdk.pip.PiPListener;
import com.fenrivex.sdk.pip.PiPManager;
import com.fenrivex.sdk.webview.LoadCallback;
import com.fenrivex.sdk.webview.WebViewController;
import com.fenrivex.sdk.webview.WebViewManager;

import loader.LoadResult;

/**
 * Opens the mini window on a page: loads the URL in a new controller, shows it in the mini window
 * once loaded and settles the promise; a failed load rejects it with the load's code. Once the
 * page's bridge is ready the page is told it is in the mini window and is muted. A cancelled task
 * rejects its promise and ignores its load.
 */
public class OpenPipTask {
    private final String sourceURL;
    private final int timeout;
    private final Promise promise;
    private final Activity activity;
    private final PiPListener piPListener;
    private boolean settled;

    public OpenPipTask(String sourceURL, int timeout, Promise promise, Activity activity, PiPListener piPListener) {
        this.sourceURL = sourceURL;
        this.timeout = timeout;
        this.promise = promise;
        this.activity = activity;
        this.piPListener = piPListener;
    }

    void start(Runnable onSettled) {
        WebViewController controller = new WebViewController(activity);
        controller.startLoad(sourceURL, timeout, new LoadCallback() {
            @Override
            public void loadSuccess(LoadResult webView) {
                if (settled || activity.isFinishing() || activity.isDestroyed()) {
                    WebViewManager.remove(controller);
                    reject("cancelled", "the mini window request was cancelled or its activity is gone");
                } else {
                    PiPManager.showPiP(activity, controller, piPListener);
                    settled = true;
                    promise.resolve(null);
                }
                onSettled.run();
            }

            @Override
            public void loadFailed(int code, String msg) {
                WebViewManager.remove(controller);
                reject(String.valueOf(code), msg);
                onSettled.run();
            }

            @Override
            public void onNativeBridgeReady() {
                if (PiPManager.getWebViewController() == controller) {
                    controller.notifyJoinPIP();
                    controller.mute();
                }
            }
        });
    }

    private void reject(String code, String message) {
        if (!settled) {
            settled = true;
            promise.reject(code, message);
        }
    }

    void cancel() {
        reject("cancelled", "a newer mini window request replaced this one");
    }
}
