package com.lorrevo.overallblur;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.os.Build;
import android.widget.FrameLayout;

/**
 * Holds React children and, while blur is enabled, blurs everything it draws by the blur radius
 * (on Android 12 and later) with the overlay colour laid over the children.
 */
public class OverallBlurView extends FrameLayout {

    private boolean blurEnabled = false;
    private float blurRadius = 32.0f;
    private int overlayColor = Color.TRANSPARENT;

    public OverallBlurView(Context context) {
        super(context);
    }

    public void setBlurEnabled(boolean enabled) {
        blurEnabled = enabled;
        applyBlur();
    }

    public void setBlurRadius(float radius) {
        blurRadius = radius;
        applyBlur();
    }

    public void setOverlayColor(int color) {
        overlayColor = color;
        invalidate();
    }

    private void applyBlur() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            setRenderEffect(blurEnabled && blurRadius > 0
                    ? RenderEffect.createBlurEffect(blurRadius, blurRadius, Shader.TileMode.CLAMP) : null);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (blurEnabled) {
            canvas.drawColor(overlayColor);
        }
    }
}
