package com.selverel.mfemakeupkit.shadematch;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.util.StateSet;
import android.util.TypedValue;

/**
 * This class provides static helper methods to create a shape drawable that looks like,
 * and behaves like, a circle punch.
 */
public class MFEMakeupShadeMatchingCircleCursor {

    /* Default values (units in dp) */

    /**
     * Default normal diameter of the circle (when the circle is small)
     */
    public static final int sDefaultNormalSizeDp = 50;

    /**
     * Default pressed diameter of the circle (when the circle is large)
     */
    public static final int sDefaultPressedSizeDp = 60;

    /**
     * Default color of the circle
     */
    public static final int sDefaultInnerColor = Color.TRANSPARENT;

    /**
     * Default circle stroke width
     */
    public static final int sDefaultStrokeWidth = 10;

    /**
     * Default circle stroke color
     */
    public static final int sDefaultStrokeColor = Color.WHITE;

    /**
     * Utility method to create a shape drawable that looks like a circle punch with the given
     * properties.
     * @param outerSize The outer size of the circle (diameter + stroke width in px)
     * @param innerColor The inner color inside the circle ARGB
     * @param strokeColor the color of the outer circle ARGB
     * @param strokeWidth the stroke width of the circle in px
     * @return a GradientDrawable with the specified properties
     */
    private static Drawable getCircleDrawable(int outerSize, int innerColor, int strokeColor,
                                              int strokeWidth) {
        // outerSize is used for both width and height, so the intrinsic size is an outerSize
        // square.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setSize(outerSize, outerSize);
        drawable.setColor(innerColor);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /**
     * Utility method to create a StateListDrawable that looks like a circle punch, with one
     * look for the normal state and another for the pressed state.
     * @param outerSizeNormal the diameter + strokeWidth of the circle in normal state in px
     * @param innerColorNormal the ARGB color of circle in normal state
     * @param strokeColorNormal the ARGB color of the stroke in normal state
     * @param strokeWidthNormal the stroke width of the circle in normal state in px
     * @param outerSizePressed the diameter + strokeWidth of the circle in pressed state in px
     * @param innerColorPressed the ARGB color of circle in pressed state
     * @param strokeColorPressed the ARGB color of circle stroke in pressed state
     * @param strokeWidthPressed the stroke width of the circle state in px
     * @return a StateListDrawable with the given circle properties
     */
    public static Drawable getDrawable(int outerSizeNormal, int innerColorNormal, int strokeColorNormal, int strokeWidthNormal,  // normal state
                                       int outerSizePressed, int innerColorPressed, int strokeColorPressed, int strokeWidthPressed) {// pressed state
        // Order matters: StateListDrawable uses the first state that matches, and WILD_CARD
        // matches everything. The pressed entry must therefore be added before the normal one.
        StateListDrawable drawable = new StateListDrawable();
        // pressed state
        drawable.addState(new int[]{android.R.attr.state_pressed}, getCircleDrawable(outerSizePressed, innerColorPressed, strokeColorPressed, strokeWidthPressed));
        // normal state
        drawable.addState(StateSet.WILD_CARD, getCircleDrawable(outerSizeNormal, innerColorNormal, strokeColorNormal, strokeWidthNormal));
        return drawable;
    }

    /**
     * Utility method to create a StateListDrawable that looks like a circle punch with the
     * default values.
     * @param d display metrics used to convert the default sizes from dp to px
     * @return a ready-to-use drawable that looks like a circle punch
     */
    public static Drawable getDefaultDrawable(DisplayMetrics d) {
        // Only the two diameters are converted from dp; the stroke width 10 is passed as raw
        // pixels. For example, at density 2.0 the normal circle is 100px, the pressed circle is
        // 120px, and the stroke stays 10px. The int cast truncates fractions.
        return getDrawable(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sDefaultNormalSizeDp, d), // diameter for normal state
                sDefaultInnerColor, sDefaultStrokeColor, sDefaultStrokeWidth, // ring properties
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sDefaultPressedSizeDp, d), // diameter for pressed state
                sDefaultInnerColor, sDefaultStrokeColor, sDefaultStrokeWidth // ring properties
        );
    }
}
