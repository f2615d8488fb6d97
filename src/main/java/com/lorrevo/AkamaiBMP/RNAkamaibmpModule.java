package com.lorrevo.AkamaiBMP;

import com.facebook.react.bridge.ReactApplicationContext;
import com.lorrevo.AkamaiBAP.RNAkamaibapModule;

/**
 * The Akamai bot-manager module as AppReactPackage registers it for JavaScript, "AkamaiBMP": the
 * same module as RNAkamaibapModule, under this name.
 */
public class RNAkamaibmpModule extends RNAkamaibapModule {

    public RNAkamaibmpModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "AkamaiBMP";
    }
}
