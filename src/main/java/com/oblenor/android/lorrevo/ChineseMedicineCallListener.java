package com.oblenor.android.lorrevo;

import android.view.View;

/** Dials the store's Chinese medicine hotline (the number on its button). */
final class ChineseMedicineCallListener implements View.OnClickListener {

	private final MapActivity activity;

	ChineseMedicineCallListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialTel(Integer.parseInt(activity.ch.getText().toString().replaceAll("[^0-9]", "")));
	}
}
