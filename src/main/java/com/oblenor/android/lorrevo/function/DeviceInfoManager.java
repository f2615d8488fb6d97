/*
 * Reports the device's OS level, name and release string, all read from android.os.Build.
 */
package com.oblenor.android.lorrevo.function;

import android.os.Build;

public class DeviceInfoManager {

	/**
	 * Returns -1, 0 or 1. For example, on SDK 21, compareVersionTo(19) gives 1.
	 */
	public static int compareVersionTo(int version) {
		if (Build.VERSION.SDK_INT < version) {
			return -1;
		} else if (Build.VERSION.SDK_INT > version) {
			return 1;
		} else {
			return 0;
		}
	}

	public static String getDeviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		// Case-sensitive prefix test that avoids repeating the maker. For example, maker "acme"
		// with model "X1" gives "Acme X1", while model "acme X1" gives "Acme X1" alone.
		if (model.startsWith(manufacturer)) {
			return capitalize(model);
		} else {
			return capitalize(manufacturer) + " " + model;
		}
	}

	public static String getDeviceOsVersion() {
		String deviceOsVersion = Build.VERSION.RELEASE;
		return deviceOsVersion;
	}

	/**
	 * Null or empty input gives ""; only the first character is changed.
	 */
	private static String capitalize(String s) {
		if (s == null || s.length() == 0) {
			return "";
		}
		char first = s.charAt(0);
		if (Character.isUpperCase(first)) {
			return s;
		} else {
			return Character.toUpperCase(first) + s.substring(1);
		}
	}

}
