/*
 * Passes the map activity and Store.BEAUTIQ to StoreLocatorHandler.showStores, so posting this
 * Runnable shows that one store set.
 */
package com.oblenor.android.lorrevo;

import com.oblenor.android.lorrevo.object.Store;

/** The Beautiq stores, by district. */
final class GetBeautiqStoreRunnable implements Runnable {

	private final MapActivity activity;

	GetBeautiqStoreRunnable(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		StoreLocatorHandler.showStores(activity, Store.BEAUTIQ);
	}
}
