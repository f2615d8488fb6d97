package com.lorrevo.userAgent;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import config.UserAgentConfig;

/** Answers JavaScript the user agent the native requests send (UserAgentConfig, set at process start). */
public class UserAgentModule extends ReactContextBaseJavaModule {

    public UserAgentModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "UserAgentModule";
    }

    @ReactMethod
    public void getUserAgent(Promise promise) {
        promise.resolve(UserAgentConfig.ua);
    }
}
