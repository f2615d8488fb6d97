package com.oblenor.android.lorrevo.fragments;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.oblenor.android.lorrevo.application.MyApplication;
import com.oblenor.android.lorrevo.managers.Manager_Page;

/**
 * Makes the fragment of a page code (Manager_Page.CODE_*). The pages are named by their class, so
 * the generator doesn't tie every page of the app to the pages that open it.
 */
public class FragmentGenerator {

	private static final FragmentGenerator instance = new FragmentGenerator();

	public static FragmentGenerator getInstance() {
		return instance;
	}

	static String className(int code) {
		switch (code) {
		case Manager_Page.CODE_FRAGMENT_ADV_WEBVIEW:
			return "com.oblenor.android.lorrevo.fragments.Fragment_AdvWebView";
		case Manager_Page.CODE_FRAGMENT_VOUCHER_OVERVIEW:
			return "com.oblenor.android.lorrevo.fragments.Fragment_ECoupons";
		case Manager_Page.CODE_FRAGMENT_SHOPPING_INFO:
			return "com.oblenor.android.lorrevo.fragments.Fragment_ShoppingInfo";
		case Manager_Page.CODE_FRAGMENT_ORDER_SUMMARY:
			return "com.oblenor.android.lorrevo.fragments.Fragment_OrderSummary";
		default:
			throw new IllegalArgumentException("No page for code " + code);
		}
	}

	public Fragment createFragment(int code) {
		return Fragment.instantiate(MyApplication.getInstance(), className(code));
	}

	/** The checkout summary page (delivery address and date) of the page code. */
	public Fragment genFcsByAgencyPage(Context context, int code) {
		return Fragment.instantiate(context, className(code));
	}

	/** The web view page of an advertisement or coupon. */
	public Fragment genFragAdv(Context context, int code) {
		return Fragment.instantiate(context, className(code));
	}
}
