package com.oblenor.android.lorrevo;

import com.oblenor.android.lorrevo.object.Store;

/** The stores of Hong Kong Island, by district. */
final class ax implements Runnable {

	private final MapActivity activity;

	ax(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		bf.showStores(activity, Store.HONGKONG);
	}
}
