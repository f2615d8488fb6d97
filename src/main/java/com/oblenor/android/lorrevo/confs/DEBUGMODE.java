package com.oblenor.android.lorrevo.confs;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.TextView;

/** Build-time switches of the app and the version/domain line shown on the start screens. */
public class DEBUGMODE {

	/** Crazy ads are shown (true hides them everywhere). */
	public static final boolean HIDE_ALL_CAD = false;

	/**
	 * The app talks to a testing back end (the stand-in server of the setting lorrevo.server);
	 * analytics and tracking send nothing then.
	 */
	public static boolean checkIfInTestingEnv() {
		return true;
	}

	/** The back end's host name, sent with the sign-in calls. */
	public static String getDomain(Context context) {
		return Uri.parse(URLs.BASE).getHost();
	}

	/** Shows the app version and, in a testing build, the back end's domain. */
	public static void showVersionAndDomain(Context context, TextView tvVersion, TextView tvDomain, boolean withPrefix,
			boolean hide) {
		String version = "";
		try {
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		if (tvVersion != null) {
			tvVersion.setText((withPrefix ? "Ver. " : "") + (version == null ? "" : version));
		}
		if (tvDomain != null) {
			tvDomain.setText(!hide && checkIfInTestingEnv() ? getDomain(context) : "");
		}
	}

	/** Logs the screen's size and density, which pick the values pack the layouts use. */
	public static void checkSizeValuePackName(Activity activity) {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		Log.d("DEBUGMODE", "screen " + dm.widthPixels + "x" + dm.heightPixels + " density " + dm.densityDpi);
	}
}
