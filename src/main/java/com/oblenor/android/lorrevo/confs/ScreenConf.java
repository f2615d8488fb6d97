package com.oblenor.android.lorrevo.confs;

import android.app.Activity;
import android.view.WindowManager;

/** The screen's size as the main activity measured it, and the brightness for the member card page. */
public class ScreenConf {

	public static int screenWidth;
	public static int screenHeight;
	public static int screenWidthinDP;
	public static int screenHeightinDP;
	/** Target width of the product grid's images. */
	public static int rightGridResol = 300;
	public static boolean isEnteredProfilePage = false;

	private static float defaultBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;

	public static void saveDefaultAutoBrightness(Activity activity) {
		defaultBrightness = activity.getWindow().getAttributes().screenBrightness;
	}

	public static void setHighestBrightness(Activity activity) {
		setBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL);
	}

	public static void resetPreferredBrightness(Activity activity) {
		setBrightness(activity, defaultBrightness);
	}

	static void setBrightness(Activity activity, float value) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.screenBrightness = value;
		activity.getWindow().setAttributes(lp);
	}
}
