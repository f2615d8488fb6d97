/*
 * Bridges the Queue-it SDK to a JavaScript promise. run builds a QueueITEngine on the current
 * activity, with a listener whose end-state callbacks each settle the promise with a result map or
 * an error code. Setup failures reject at once: either no activity, or an exception thrown while
 * starting the engine.
 */
package com.lorrevo.queueId;

import android.app.Activity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.queue_it.androidsdk.QueueDisabledInfo;
import com.queue_it.androidsdk.QueueITEngine;
import com.queue_it.androidsdk.QueueListener;
import com.queue_it.androidsdk.QueuePassedInfo;

/**
 * Runs the Queue-it waiting room for an event on the current activity and answers JavaScript how it
 * ended: {state: "passed", queueittoken}, {state: "disabled"} or {state: "unavailable"} (the app
 * goes on), or an error.
 */
public class QueueItModule extends ReactContextBaseJavaModule {

    public QueueItModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "QueueIt";
    }

    @ReactMethod
    public void run(String customerId, String eventOrAliasId, Promise promise) {
        Activity activity = getCurrentActivity();
        // The engine needs an activity to run on, so without one the call rejects instead of
        // leaving the promise pending.
        if (activity == null) {
            promise.reject("NO_ACTIVITY", "the queue needs an activity");
            return;
        }
        QueueListener listener = new QueueListener() {
            @Override
            protected void onQueuePassed(QueuePassedInfo queuePassedInfo) {
                WritableMap result = Arguments.createMap();
                result.putString("state", "passed");
                // A null info object gives a null token rather than a NullPointerException inside
                // the callback.
                result.putString("queueittoken", queuePassedInfo == null ? null : queuePassedInfo.getQueueItToken());
                promise.resolve(result);
            }

            // Opening the queue view is not an outcome, so the promise stays pending until one of
            // the other callbacks fires.
            @Override
            protected void onQueueViewWillOpen() {
            }

            @Override
            protected void onQueueDisabled(QueueDisabledInfo queueDisabledInfo) {
                WritableMap result = Arguments.createMap();
                result.putString("state", "disabled");
                promise.resolve(result);
            }

            @Override
            protected void onQueueItUnavailable() {
                WritableMap result = Arguments.createMap();
                result.putString("state", "unavailable");
                promise.resolve(result);
            }

            @Override
            protected void onError(com.queue_it.androidsdk.Error error, String errorMessage) {
                // The SDK's error value, in its string form, becomes the rejection code.
                promise.reject(String.valueOf(error), errorMessage);
            }
        };
        // Exceptions thrown synchronously by the constructor or by run become a QUEUE_ERROR
        // rejection; failures after the start arrive through onError instead.
        try {
            new QueueITEngine(activity, customerId, eventOrAliasId, listener).run(activity);
        } catch (Exception e) {
            promise.reject("QUEUE_ERROR", e);
        }
    }
}
