/*
 * Handles the add-to-cart tap on a previous order's line. Once Manager_MyBills.canAddToCart allows
 * it, the listener records the product code in the adapter's shared selectedPCode and asks Member
 * to add one unit, passing that line's maximum order quantity.
 */
package com.oblenor.android.lorrevo.adapter;

import android.view.View;

import com.oblenor.android.lorrevo.managers.Manager_MyBills;
import com.oblenor.android.lorrevo.object.CheckoutProductItem;
import com.oblenor.android.lorrevo.object.Member;

/** A previous order's line: its add-to-cart button puts one of the product in the cart again. */
final class AddToCartListener implements View.OnClickListener {

	private final Adapter_PreviousOrderDetail adapter;
	private final String pCode;
	private final int groupPosition, childPosition;

	AddToCartListener(Adapter_PreviousOrderDetail adapter, String pCode, int groupPosition, int childPosition) {
		this.adapter = adapter;
		this.pCode = pCode;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
	}

	@Override
	public void onClick(View v) {
		// A refusal leaves selectedPCode untouched and adds nothing.
		if (!Manager_MyBills.canAddToCart(Adapter_PreviousOrderDetail.fmActivity)) {
			return;
		}
		Adapter_PreviousOrderDetail.selectedPCode = pCode;
		// The line is looked up at tap time from the stored positions, so it reflects the
		// adapter's data at that moment.
		CheckoutProductItem item = adapter.getChild(groupPosition, childPosition);
		new Member().addOneToCart(Adapter_PreviousOrderDetail.fmActivity, pCode, item.getMaxOrder());
	}
}
