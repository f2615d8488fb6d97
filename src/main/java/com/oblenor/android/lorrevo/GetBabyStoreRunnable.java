package com.oblenor.android.lorrevo;

import com.oblenor.android.lorrevo.object.Store;

/** The stores with a baby advisor, by district. */
final class GetBabyStoreRunnable implements Runnable {

	private final MapActivity activity;

	GetBabyStoreRunnable(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		StoreLocatorHandler.showStores(activity, Store.BABY);
	}
}
