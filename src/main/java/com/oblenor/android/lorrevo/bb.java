package com.oblenor.android.lorrevo;

import com.oblenor.android.lorrevo.object.Store;

/** The stores with a pharmacy, by district. */
final class bb implements Runnable {

	private final MapActivity activity;

	bb(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		bf.showStores(activity, Store.PHARMACY);
	}
}
