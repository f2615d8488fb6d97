package com.oblenor.android.lorrevo;

import com.oblenor.android.lorrevo.object.Store;

/** The stores with a baby advisor, by district. */
final class be implements Runnable {

	private final MapActivity activity;

	be(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		bf.showStores(activity, Store.BABY);
	}
}
