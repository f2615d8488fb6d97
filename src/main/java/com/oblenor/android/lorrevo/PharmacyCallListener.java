package com.oblenor.android.lorrevo;

import android.view.View;

/** Dials the store's pharmacy hotline (the number on its button). */
final class PharmacyCallListener implements View.OnClickListener {

	private final MapActivity activity;

	PharmacyCallListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialTel(Integer.parseInt(activity.ph.getText().toString().replaceAll("[^0-9]", "")));
	}
}
