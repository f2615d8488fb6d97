/*
 * Registers the ActivityBackgroundBlur native view for React Native as a leaf component, since
 * SimpleViewManager hosts no children. Each JavaScript prop is forwarded to the
 * ActivityBackgroundBlurView created for that component instance.
 */
package com.lorrevo.overallblur;

import androidx.annotation.NonNull;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

public class ActivityBackgroundBlurManager extends SimpleViewManager<ActivityBackgroundBlurView> {

    @Override
    public String getName() {
        return "ActivityBackgroundBlur";
    }

    /**
     * React Native passes the default value when the prop is omitted or removed, which turns blur
     * off.
     */
    @ReactProp(name = "blurEnabled", defaultBoolean = false)
    public void setBlurEnabled(ActivityBackgroundBlurView view, boolean enabled) {
        view.setBlurEnabled(enabled);
    }

    /**
     * An omitted or removed radius falls back to 32.
     */
    @ReactProp(name = "blurRadius", defaultFloat = 32.0f)
    public void setBlurRadius(ActivityBackgroundBlurView view, float radius) {
        view.setBlurRadius(radius);
    }

    @Override
    protected ActivityBackgroundBlurView createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new ActivityBackgroundBlurView(reactContext);
    }
}
