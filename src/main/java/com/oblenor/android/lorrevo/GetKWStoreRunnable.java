/*
 * Passes the map activity and Store.KOWLOON to StoreLocatorHandler.showStores, so posting this
 * Runnable shows that one store set.
 */
package com.oblenor.android.lorrevo;

import com.oblenor.android.lorrevo.object.Store;

/** The stores of Kowloon, by district. */
final class GetKWStoreRunnable implements Runnable {

	private final MapActivity activity;

	GetKWStoreRunnable(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		StoreLocatorHandler.showStores(activity, Store.KOWLOON);
	}
}
