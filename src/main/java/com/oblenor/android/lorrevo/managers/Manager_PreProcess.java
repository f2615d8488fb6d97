package com.oblenor.android.lorrevo.managers;

import com.oblenor.android.lorrevo.ProductListActivity;
import com.oblenor.android.lorrevo.application.MyApplication;

/** What a forced sign-out does before the login screen opens again. */
public class Manager_PreProcess {

	/** True once the main screen (its fragment manager) has been loaded in this process. */
	public static boolean isLoadedFMM() {
		return ProductListActivity.isActivityExisted && ProductListActivity.fragmentManager != null;
	}

	/** Closes the app's screens and resets the start, so that the next start logs in and loads again. */
	public static void leaveTheCurrentApp() {
		if (MyApplication.getInstance() != null) {
			((MyApplication) MyApplication.getInstance()).exitApp(false);
		}
		Manager_Page.resetLoginParams();
	}
}
