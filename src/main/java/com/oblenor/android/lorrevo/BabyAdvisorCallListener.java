package com.oblenor.android.lorrevo;

import android.view.View;

/** Dials the store's baby advisor hotline (the number on its button). */
final class BabyAdvisorCallListener implements View.OnClickListener {

	private final MapActivity activity;

	BabyAdvisorCallListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialTel(Integer.parseInt(activity.bt_baby.getText().toString().replaceAll("[^0-9]", "")));
	}
}
