/*
 * Static helpers for screens: text made safe to display, the soft keyboard hidden for whichever
 * view has focus, and the screen's pixel size read from the resources' display metrics.
 */
package com.oblenor.android.lorrevo.confs;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class Utility {

	public static String noNullText(String text) {
		// A null reference and the literal text "null" both become empty; any other text comes
		// back unchanged.
		return text == null || "null".equals(text) ? "" : text;
	}

	public static void hideKeyboard(Activity activity) {
		View focus = activity.getCurrentFocus();
		// With nothing focused there is no window token to pass, so the keyboard is left as it is.
		if (focus != null) {
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	public static int getScreenWidthPixel(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeightPixel(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
