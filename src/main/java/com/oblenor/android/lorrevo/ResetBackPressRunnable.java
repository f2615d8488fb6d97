package com.oblenor.android.lorrevo;

/** Two seconds after the first back press, a second press no longer leaves the app. */
final class ResetBackPressRunnable implements Runnable {

	private final ProductListActivity activity;

	ResetBackPressRunnable(ProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.doubleBackToExitPressedOnce = false;
	}
}
