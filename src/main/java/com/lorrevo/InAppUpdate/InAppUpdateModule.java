/*
 * Gives JavaScript the Play in-app update check and the immediate update, as the native module
 * "InAppUpdate". Both methods fetch fresh update info from the AppUpdateManager, which is made
 * once per module. They answer through the promise from the Task's success or failure listener,
 * and they share no other state.
 */
package com.lorrevo.InAppUpdate;

import android.app.Activity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Play in-app updates for JavaScript: checkUpdate answers whether the Play Store has a newer
 * version, startUpdate starts the immediate update flow for it on the current activity.
 */
public class InAppUpdateModule extends ReactContextBaseJavaModule {
    /**
     * The request code the update flow is started with, so its result comes back to the activity's
     * onActivityResult under this code.
     */
    static final int REQUEST_CODE = 0x1a7;

    private final AppUpdateManager appUpdateManager;

    public InAppUpdateModule(ReactApplicationContext reactContext) {
        super(reactContext);
        appUpdateManager = AppUpdateManagerFactory.create(reactContext);
    }

    @Override
    public String getName() {
        return "InAppUpdate";
    }

    @ReactMethod
    public void checkUpdate(Promise promise) {
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(info -> {
                    WritableMap result = Arguments.createMap();
                    // True only for UPDATE_AVAILABLE. Any other availability state, such as no
                    // update, an update in progress or unknown, gives false.
                    result.putBoolean("updateAvailable", info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE);
                    // Sent whether or not an update is available.
                    result.putInt("availableVersionCode", info.availableVersionCode());
                    promise.resolve(result);
                })
                .addOnFailureListener(e -> promise.reject("IN_APP_UPDATE_ERROR", e));
    }

    @ReactMethod
    public void startUpdate(Promise promise) {
        // The activity is read when the call arrives, before the info fetch finishes, and is
        // checked for null in the listener.
        Activity activity = getCurrentActivity();
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(info -> {
                    // Rejects unless there is an update, the update may run as IMMEDIATE, and an
                    // activity is present.
                    if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE
                            || !info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) || activity == null) {
                        promise.reject("UPDATE_NOT_AVAILABLE", "no immediate update to start");
                        return;
                    }
                    try {
                        // Resolves with the boolean from startUpdateFlowForResult, which tells
                        // whether the flow started. It does not wait for the user to install.
                        promise.resolve(appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, REQUEST_CODE));
                    } catch (Exception e) {
                        // An exception thrown while starting the flow rejects the promise with the
                        // same code as a failed info fetch.
                        promise.reject("IN_APP_UPDATE_ERROR", e);
                    }
                })
                .addOnFailureListener(e -> promise.reject("IN_APP_UPDATE_ERROR", e));
    }
}
