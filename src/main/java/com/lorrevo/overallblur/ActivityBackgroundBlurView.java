package com.lorrevo.overallblur;

import android.app.Activity;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.os.Build;
import android.view.View;

import com.facebook.react.uimanager.ThemedReactContext;

/**
 * While it is on screen with blur enabled, blurs the current activity's content (what lies behind
 * a modal) by the blur radius, on Android 12 and later; disabling it or taking it off screen
 * clears the blur.
 */
public class ActivityBackgroundBlurView extends View {

    private final ThemedReactContext reactContext;
    private boolean blurEnabled = false;
    private float blurRadius = 32.0f;
    private boolean onScreen = false;

    public ActivityBackgroundBlurView(ThemedReactContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    public void setBlurEnabled(boolean enabled) {
        blurEnabled = enabled;
        applyBlur();
    }

    public void setBlurRadius(float radius) {
        blurRadius = radius;
        applyBlur();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onScreen = true;
        applyBlur();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onScreen = false;
        applyBlur();
    }

    private void applyBlur() {
        Activity activity = reactContext.getCurrentActivity();
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        content.setRenderEffect(blurEnabled && blurRadius > 0 && onScreen
                ? RenderEffect.createBlurEffect(blurRadius, blurRadius, Shader.TileMode.CLAMP) : null);
    }
}
