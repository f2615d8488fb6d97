/*
 * Passes the map activity and Store.NEWTERRITORY to StoreLocatorHandler.showStores, so posting
 * this Runnable shows that one store set.
 */
package com.oblenor.android.lorrevo;

import com.oblenor.android.lorrevo.object.Store;

/** The stores of New Territories, by district. */
final class GetNTStoreRunnable implements Runnable {

	private final MapActivity activity;

	GetNTStoreRunnable(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		StoreLocatorHandler.showStores(activity, Store.NEWTERRITORY);
	}
}
