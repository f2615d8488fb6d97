package com.oblenor.android.lorrevo;

import com.oblenor.android.lorrevo.object.Store;

/** The stores of Macau, by district. */
final class ba implements Runnable {

	private final MapActivity activity;

	ba(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		bf.showStores(activity, Store.MACAU);
	}
}
