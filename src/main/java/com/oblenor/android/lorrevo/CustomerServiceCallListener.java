package com.oblenor.android.lorrevo;

import android.view.View;

/** Dials the store's customer service hotline (the number on its button). */
final class CustomerServiceCallListener implements View.OnClickListener {

	private final MapActivity activity;

	CustomerServiceCallListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialTel(Integer.parseInt(activity.cs.getText().toString().replaceAll("[^0-9]", "")));
	}
}
