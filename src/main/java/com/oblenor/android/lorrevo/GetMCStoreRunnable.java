/*
 * Passes the map activity and Store.MACAU to StoreLocatorHandler.showStores, so posting this
 * Runnable shows that one store set.
 */
package com.oblenor.android.lorrevo;

import com.oblenor.android.lorrevo.object.Store;

/** The stores of Macau, by district. */
final class GetMCStoreRunnable implements Runnable {

	private final MapActivity activity;

	GetMCStoreRunnable(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		StoreLocatorHandler.showStores(activity, Store.MACAU);
	}
}
