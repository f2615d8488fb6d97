/*
 * Closes the checkout's e-coupon drawer with animation, hides its backdrop and clears
 * Manager_Page.isOpenedUseCoupon, all through static fields; the adapter passed in is not kept.
 */
package com.oblenor.android.lorrevo.adapter;

import android.view.View;

import com.oblenor.android.lorrevo.fragments.Fragment_Checkout;
import com.oblenor.android.lorrevo.managers.Manager_Page;

/** A tap on the dimmed summary closes the e-coupon drawer. */
final class DrawerBackgroundClickListener implements View.OnClickListener {

	DrawerBackgroundClickListener(ExpAdapter_Checkout_Summary adapter) {
	}

	@Override
	public void onClick(View v) {
		Fragment_Checkout.ecouponsDrawer.animateClose();
		Fragment_Checkout.iv_ecou_drawer_bg.setVisibility(View.INVISIBLE);
		Manager_Page.isOpenedUseCoupon = false;
	}
}
