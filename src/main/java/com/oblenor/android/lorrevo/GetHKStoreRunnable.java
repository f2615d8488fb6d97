package com.oblenor.android.lorrevo;

import com.oblenor.android.lorrevo.object.Store;

/** The stores of Hong Kong Island, by district. */
final class GetHKStoreRunnable implements Runnable {

	private final MapActivity activity;

	GetHKStoreRunnable(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		StoreLocatorHandler.showStores(activity, Store.HONGKONG);
	}
}
