package com.oblenor.android.lorrevo;

import com.oblenor.android.lorrevo.managers.Manager_Dialog;

/** The search answered that the member's sign-in ended: the forced sign-out dialog shows. */
final class SearchLogoutRunnable implements Runnable {

	private final ProductListActivity activity;

	SearchLogoutRunnable(ProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Manager_Dialog.forceLogoutDialog(activity, Manager_Dialog.logoutReason);
	}
}
