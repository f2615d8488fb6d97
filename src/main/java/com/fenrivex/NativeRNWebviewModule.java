package com.fenrivex;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

/**
 * The web view bridge's own calls: the configuration JavaScript hands over and reads back, and the
 * permission to draw over other apps that a mini window outside the app needs.
 */
public class NativeRNWebviewModule {
    private final ReactApplicationContext reactApplicationContext;
    private ReadableMap config;

    public NativeRNWebviewModule(ReactApplicationContext reactApplicationContext) {
        this.reactApplicationContext = reactApplicationContext;
    }

    public void setConfig(ReadableMap config) {
        this.config = config;
    }

    /** Resolves with the last configuration set, or null before any. */
    public void getConfig(Promise promise) {
        promise.resolve(config);
    }

    public void hasSystemWindowPermission(Promise promise) {
        promise.resolve(Settings.canDrawOverlays(reactApplicationContext));
    }

    /** Opens the system setting where the user grants the permission for this app. */
    public void requestSystemWindowPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + reactApplicationContext.getPackageName()));
        Activity activity = reactApplicationContext.getCurrentActivity();
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            reactApplicationContext.startActivity(intent);
        }
    }
}
