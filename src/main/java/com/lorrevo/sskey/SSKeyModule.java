package com.lorrevo.sskey;

import android.content.Context;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * Hands JavaScript the sskey: the install referrer MainActivity stored under "SSKEY" in the "sskey"
 * preferences on first start; null until it has been read.
 */
public class SSKeyModule extends ReactContextBaseJavaModule {

    public SSKeyModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "SSKeyModule";
    }

    @ReactMethod
    public void getSSKey(Promise promise) {
        promise.resolve(getReactApplicationContext().getSharedPreferences("sskey", Context.MODE_PRIVATE)
                .getString("SSKEY", null));
    }
}
