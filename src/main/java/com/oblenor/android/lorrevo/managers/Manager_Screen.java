/*
 * Static screen dimensions plus dp/pixel conversions based on the display density.
 */
package com.oblenor.android.lorrevo.managers;

import android.content.Context;
import android.util.DisplayMetrics;

/** The screen's size in pixels (LoginActivity measures it) and pixel/dp conversion. */
public class Manager_Screen {

	public static int screenWidth;
	public static int screenHeight;

	public static float convertPixelsToDp(float px, Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Divides by density over 160 dpi, the baseline where 1 dp equals 1 px; at 320 dpi, 100 px
		// gives 50 dp.
		return px / (metrics.densityDpi / 160f);
	}

	public static float convertDpToPixel(float dp, Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return dp * (metrics.densityDpi / 160f);
	}
}
