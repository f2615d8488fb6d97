package com.oblenor.android.lorrevo;

import android.content.Context;

import com.oblenor.android.lorrevo.object.Member;

/** ProductListActivity.onCreate: the member data was lost, but the member still exists: take the language back. */
final class RestoreLanguageRunnable implements Runnable {

	private final ProductListActivity activity;

	RestoreLanguageRunnable(ProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Member.locale = activity.getSharedPreferences("LorrevoShopping", Context.MODE_PRIVATE).getString("current_locale", "zh_TW");
		if (Member.locale.equals("")) {
			Member.locale = "zh_TW";
		}
	}
}
