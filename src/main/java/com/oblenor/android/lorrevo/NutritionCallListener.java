package com.oblenor.android.lorrevo;

import android.view.View;

/** Dials the store's nutrition advice hotline (the number on its button). */
final class NutritionCallListener implements View.OnClickListener {

	private final MapActivity activity;

	NutritionCallListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialTel(Integer.parseInt(activity.nt.getText().toString().replaceAll("[^0-9]", "")));
	}
}
