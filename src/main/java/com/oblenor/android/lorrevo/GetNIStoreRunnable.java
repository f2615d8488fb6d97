package com.oblenor.android.lorrevo;

import com.oblenor.android.lorrevo.object.Store;

/** The stores with a nutrition advice, by district. */
final class GetNIStoreRunnable implements Runnable {

	private final MapActivity activity;

	GetNIStoreRunnable(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		StoreLocatorHandler.showStores(activity, Store.NUTRITION);
	}
}
