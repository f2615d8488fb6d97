/*
 * Exposes a React Native native module that lets JavaScript check and request the permission to
 * draw over other apps, and switch how the current activity's window reacts to the soft keyboard.
 * The overlay methods work through the application context, so they do not need a live activity.
 * The keyboard-mode methods need the current activity and post the change to its UI thread.
 */
package com.lorrevo.newLiveStream;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class RNBytePlusLivestreamModule extends ReactContextBaseJavaModule {
    private static final String TAG = "LivestreamModule";
    private ReactApplicationContext reactApplicationContext;
    
    public RNBytePlusLivestreamModule(ReactApplicationContext reactContext) {
        super(reactContext);
        reactApplicationContext = reactContext;
    }

    @NonNull
    @Override
    public String getName() {
        // JavaScript finds this module under this exact string, so renaming it breaks every caller
        // on the JS side.
        return "RNBytePlusLivestream";
    }

    @ReactMethod
    public void canDrawOverlays(Promise promise) {
      boolean canDrawOverlays = Settings.canDrawOverlays(getReactApplicationContext());
      // The promise always resolves with the boolean and is never rejected.
      promise.resolve(canDrawOverlays);
    }

    // 请求授权
    @ReactMethod
    public void openOverlaySetting(){
        // 获取悬浮框权限
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getReactApplicationContext().getPackageName()));
        // The intent is started from the application context rather than an activity, and Android
        // requires NEW_TASK in that case or startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getReactApplicationContext().startActivity(intent);
    }

    @ReactMethod
    public void setPan(){
        Activity activity = getCurrentActivity();
        if(activity != null) {
            // Window attributes must be changed on the UI thread, while React methods run on the
            // native-modules thread, so the change is posted here.
            activity.runOnUiThread(() -> {
                Log.d(TAG, "setPan: 当前的activity 不是空");
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            });
        }else{
            // When no activity is attached, the call does nothing beyond logging, and JavaScript
            // gets no signal of this.
            Log.d(TAG, "setPan: 当前的activity 是空");
        } 
    }

    @ReactMethod
    public void setResize(){
        Activity activity = getCurrentActivity();
        if(activity != null) {
            activity.runOnUiThread(() -> {
                Log.d(TAG, "setResize: 当前的activity 不是空");
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            });
        }else{
            Log.d(TAG, "setResize: 当前的activity 是空");
        }
    }
}
