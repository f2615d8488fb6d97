package com.oblenor.android.lorrevo.adapter;

import android.view.View;

import com.oblenor.android.lorrevo.fragments.Fragment_Checkout;

/** "Add more coupons" in the checkout summary opens or closes the e-coupon drawer. */
final class ToggleClickListener implements View.OnClickListener {

	ToggleClickListener(ExpAdapter_Checkout_Summary adapter) {
	}

	@Override
	public void onClick(View v) {
		Fragment_Checkout.ecouponsDrawer.animateToggle();
	}
}
