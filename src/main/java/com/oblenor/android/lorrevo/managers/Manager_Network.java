package com.oblenor.android.lorrevo.managers;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;

import com.oblenor.android.lorrevo.object.Member;

import java.util.Locale;

public class Manager_Network {
	
	/**
	 * Handle a network time out: on the login page the stored login type is reset,
	 * then the time out dialog is shown
	 */
	public static void networkTimeOutHandling(final Activity activity, final Handler handler, final Runnable whenTimeOut) {
		// Matches any activity whose class name contains "loginactivity", ignoring case.
		if (activity.getClass().toString().toLowerCase(Locale.US).contains("loginactivity")) {
			SharedPreferences sp = activity.getSharedPreferences("LorrevoShopping", 0);
			SharedPreferences.Editor editor = sp.edit();
			// The login type is reset both in preferences and in memory so the two stay equal.
			editor.putInt("loginType", 934900);
			editor.commit();
			Member.loginType = 934900;
		} 
		Manager_Dialog.promptNetworkTimeOutDialog(activity, handler, whenTimeOut);
	}
		
}
