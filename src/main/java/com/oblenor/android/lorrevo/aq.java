package com.oblenor.android.lorrevo;

import com.oblenor.android.lorrevo.object.Store;

/** The Beautiq stores, by district. */
final class aq implements Runnable {

	private final MapActivity activity;

	aq(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		bf.showStores(activity, Store.BEAUTIQ);
	}
}
