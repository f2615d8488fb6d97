/*
 * Shows the drawer backdrop and sets Manager_Page.isOpenedUseCoupon once the e-coupon drawer has
 * opened, the reverse of the background tap that clears both; the adapter argument is ignored.
 */
package com.oblenor.android.lorrevo.adapter;

import android.view.View;
import android.widget.SlidingDrawer;

import com.oblenor.android.lorrevo.fragments.Fragment_Checkout;
import com.oblenor.android.lorrevo.managers.Manager_Page;

/** The open e-coupon drawer dims the summary behind it. */
final class DrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {

	DrawerOpenListener(ExpAdapter_Checkout_Summary adapter) {
	}

	@Override
	public void onDrawerOpened() {
		Fragment_Checkout.iv_ecou_drawer_bg.setVisibility(View.VISIBLE);
		Manager_Page.isOpenedUseCoupon = true;
	}
}
