package com.oblenor.android.lorrevo;

import com.oblenor.android.lorrevo.object.Store;

/** The stores of Kowloon, by district. */
final class ay implements Runnable {

	private final MapActivity activity;

	ay(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		bf.showStores(activity, Store.KOWLOON);
	}
}
