package com.oblenor.android.lorrevo;

import com.oblenor.android.lorrevo.object.Store;

/** The stores with a Chinese medicine practitioner, by district. */
final class bd implements Runnable {

	private final MapActivity activity;

	bd(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		bf.showStores(activity, Store.CHIMMED);
	}
}
