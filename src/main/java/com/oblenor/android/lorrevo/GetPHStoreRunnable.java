/*
 * Passes the map activity and Store.PHARMACY to StoreLocatorHandler.showStores, so posting this
 * Runnable shows that one store set.
 */
package com.oblenor.android.lorrevo;

import com.oblenor.android.lorrevo.object.Store;

/** The stores with a pharmacy, by district. */
final class GetPHStoreRunnable implements Runnable {

	private final MapActivity activity;

	GetPHStoreRunnable(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		StoreLocatorHandler.showStores(activity, Store.PHARMACY);
	}
}
