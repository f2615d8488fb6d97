package com.oblenor.android.lorrevo;

import com.oblenor.android.lorrevo.object.Store;

/** The stores of New Territories, by district. */
final class az implements Runnable {

	private final MapActivity activity;

	az(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		bf.showStores(activity, Store.NEWTERRITORY);
	}
}
