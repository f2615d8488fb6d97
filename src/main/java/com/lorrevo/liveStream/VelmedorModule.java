package com.lorrevo.liveStream;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import app.common.AppConfig;
import tw.com.velmedor.sdk.ActivityLorrevoPlayer;

/**
 * The live-stream player (Velmedor SDK) for JavaScript, registered as "LiveStreaming": opens
 * ActivityLorrevoPlayer on a stream, and hands the player's events (close, addcart, product,
 * GoProfilePageFromLiveStream) to JavaScript as "LiveStreamingEvent" with their JSON. JavaScript
 * answers an addcart event through reportAddResult once the item is in the app's cart.
 */
public class VelmedorModule extends ReactContextBaseJavaModule {
    public static final String EVENT = "LiveStreamingEvent";
    /** The extras ActivityLorrevoPlayer reads, under the same names in the JavaScript map. */
    public static final String[] EXTRAS = {"action", "LOCAL", "TOKEN", "user_hashcode", "nickname", "sharelink", "vid_id", "vid_location"};

    private final ReactApplicationContext reactContext;

    private final BroadcastReceiver playerEvents = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(EVENT, intent.getStringExtra("data"));
        }
    };

    public VelmedorModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
        AppConfig.appContext = reactContext.getApplicationContext();
        reactContext.registerReceiver(playerEvents, new IntentFilter(AppConfig.broadcastAction), Context.RECEIVER_NOT_EXPORTED);
    }

    @NonNull
    @Override
    public String getName() {
        return "LiveStreaming";
    }

    @Override
    public void invalidate() {
        reactContext.unregisterReceiver(playerEvents);
        super.invalidate();
    }

    @ReactMethod
    public void setLanguage(String language, String language2) {
        ActivityLorrevoPlayer.setLanguage(language, language2);
    }

    /** Opens the player; params holds the extras by name (vid_id is required). */
    @ReactMethod
    public void openPlayer(ReadableMap params) {
        Intent intent = new Intent(reactContext, ActivityLorrevoPlayer.class);
        for (String name : EXTRAS) {
            if (params.hasKey(name)) {
                intent.putExtra(name, params.getString(name));
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        reactContext.startActivity(intent);
    }

    /** The app's answer to an addcart event: {"status": "success"|..., "qty": n}. */
    @ReactMethod
    public void reportAddResult(String status) {
        if (ActivityLorrevoPlayer.getInstance() != null) {
            ActivityLorrevoPlayer.reportAddResult(status);
        }
    }
}
