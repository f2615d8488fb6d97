package com.oblenor.android.lorrevo;

import com.oblenor.android.lorrevo.object.Store;

/** The stores with a Chinese medicine practitioner, by district. */
final class GetCHStoreRunnable implements Runnable {

	private final MapActivity activity;

	GetCHStoreRunnable(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		StoreLocatorHandler.showStores(activity, Store.CHIMMED);
	}
}
