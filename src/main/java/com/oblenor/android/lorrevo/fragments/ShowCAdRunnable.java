package com.oblenor.android.lorrevo.fragments;

/** Shows the crazy ad once its data is imported (posted to the main thread). */
final class ShowCAdRunnable implements Runnable {

	private final Fragment_CrazyAd fragment;

	ShowCAdRunnable(Fragment_CrazyAd fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.showCrazyAd();
	}
}
