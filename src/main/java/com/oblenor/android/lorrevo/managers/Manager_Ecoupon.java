/*
 * Sets the current page index, then opens the checkout fragment in the content frame.
 */
package com.oblenor.android.lorrevo.managers;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.fragments.Fragment_Checkout;

/** Opens the e-coupon choice of the checkout (page Manager_Page.INDEX_CHECKOUT) from the cart. */
public class Manager_Ecoupon {

	public static void gotoViewEcoupons(FragmentActivity activity, int pageIndex, View fromView, boolean fromCoupon) {
		Manager_Page.setCurrentPage(pageIndex);
		// Adding the transaction to the back stack lets the back key return to the screen it
		// replaced.
		activity.getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new Fragment_Checkout(), Manager_Page.TAG_CHECKOUT_SUMMARY)
				.addToBackStack(Manager_Page.TAG_SHOPPING_CART).commit();
	}
}
