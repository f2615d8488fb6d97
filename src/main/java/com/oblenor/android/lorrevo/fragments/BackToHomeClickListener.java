package com.oblenor.android.lorrevo.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ExpandableListView;

import com.oblenor.android.lorrevo.ProductListActivity;
import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.managers.Manager_Page;

/**
 * The order summary's button: the checkout's pages are closed (back stack and the checkout over
 * the content) and the shop's first page (the hot list) opens as its menu row does.
 */
final class BackToHomeClickListener implements View.OnClickListener {

	private final Fragment_OrderSummary page;

	BackToHomeClickListener(Fragment_OrderSummary page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		FragmentManager fm = page.getActivity().getSupportFragmentManager();
		fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		Fragment checkout = fm.findFragmentById(R.id.fl_main);
		if (checkout != null) {
			fm.beginTransaction().remove(checkout).commit();
		}
		ExpandableListView menu = ProductListActivity.mExpListView;
		menu.performItemClick(null, Manager_Page.INDEX_HOT, Manager_Page.INDEX_HOT);
	}
}
