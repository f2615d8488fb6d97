package com.pelteno.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The RNInsider module that AppReactPackage registers: the JavaScript side of the Insider SDK.
 */
public class RNInsiderModule extends ReactContextBaseJavaModule {

    public RNInsiderModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNInsider";
    }
}
