/*
 * Registers the OverallBlur native view for React Native. Because it extends ViewGroupManager,
 * this view can hold child components. Props set from JavaScript are forwarded to the matching
 * setters on each OverallBlurView instance.
 */
package com.lorrevo.overallblur;

import androidx.annotation.NonNull;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

public class OverallBlurManager extends ViewGroupManager<OverallBlurView> {

    @Override
    public String getName() {
        return "OverallBlur";
    }

    @ReactProp(name = "blurEnabled", defaultBoolean = false)
    public void setBlurEnabled(OverallBlurView view, boolean enabled) {
        view.setBlurEnabled(enabled);
    }

    @ReactProp(name = "blurRadius", defaultFloat = 32.0f)
    public void setBlurRadius(OverallBlurView view, float radius) {
        view.setBlurRadius(radius);
    }

    /**
     * customType Color makes React Native convert JS color strings to an ARGB integer before this
     * setter is called.
     */
    @ReactProp(name = "overlayColor", customType = "Color")
    public void setOverlayColor(OverallBlurView view, Integer colorValue) {
        // A null value, meaning the prop was omitted or removed, leaves the previous overlay color
        // in place, whereas the other two props fall back to defaults.
        if (colorValue != null) {
            view.setOverlayColor(colorValue);
        }
    }

    @Override
    protected OverallBlurView createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new OverallBlurView(reactContext);
    }
}
