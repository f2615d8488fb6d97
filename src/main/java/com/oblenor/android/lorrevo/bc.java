package com.oblenor.android.lorrevo;

import com.oblenor.android.lorrevo.object.Store;

/** The stores with a nutrition advice, by district. */
final class bc implements Runnable {

	private final MapActivity activity;

	bc(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		bf.showStores(activity, Store.NUTRITION);
	}
}
