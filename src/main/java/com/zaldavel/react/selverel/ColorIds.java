package com.zaldavel.react.selverel;

/**
 * Colour resource ids of the makeup bridge.
 */
public final class ColorIds {
    public static final int watermark_background_color = R.color.watermark_background_color;
}
