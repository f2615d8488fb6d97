package com.oblenor.android.lorrevo;

import android.view.View;
import android.widget.Button;

/**
 * Dials a store hotline (customer service, pharmacy, nutrition advice, baby advisor or Chinese
 * medicine): the number on the button tapped.
 */
final class HotlineCallListener implements View.OnClickListener {

	private final MapActivity activity;

	HotlineCallListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialTel(Integer.parseInt(((Button) v).getText().toString().replaceAll("[^0-9]", "")));
	}
}
