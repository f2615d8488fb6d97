/*
 * Registers two native modules with React Native and no view managers. The private bridge is built
 * first and passed into the public bridge, so both modules share one instance.
 */
package com.dynatrace.android.agent;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DynatraceReactPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        PrivateDTBridge privateBridge = new PrivateDTBridge(reactContext);
        DynatraceRNBridge dynatraceRNBridge = new DynatraceRNBridge(reactContext, privateBridge);
        return Arrays.<NativeModule>asList(dynatraceRNBridge, privateBridge);
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // No custom views are exported, so an empty list is enough.
        return Collections.emptyList();
    }
}
