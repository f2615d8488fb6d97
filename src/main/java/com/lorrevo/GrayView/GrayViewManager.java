/*
 * Registers a React Native view container under the JavaScript name "GrayView" and builds one
 * GrayViewLayout per instance from the themed context React passes in, keeping the application
 * context given at construction in a field.
 */
package com.lorrevo.GrayView;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

public class GrayViewManager extends ViewGroupManager<GrayViewLayout> {

    ReactApplicationContext reactContext;

    public GrayViewManager(ReactApplicationContext context) {
        this.reactContext = context;
    }

    @NonNull
    @Override
    public String getName() {
        // The JavaScript side must use exactly this string to find this manager.
        return "GrayView";
    }


    @NonNull
    @Override
    protected GrayViewLayout createViewInstance(@NonNull ThemedReactContext reactContext) {
        // Uses the per-view themed context parameter, which shadows the reactContext field.
        GrayViewLayout layout = new GrayViewLayout(reactContext);
        return layout;
    }

}
