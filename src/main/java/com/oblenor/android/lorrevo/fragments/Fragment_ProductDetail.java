package com.oblenor.android.lorrevo.fragments;

import com.oblenor.android.lorrevo.managers.Manager_Page;

/** The detail page of the product selected in a list (Manager_Page.getSelectedProduct()). */
public class Fragment_ProductDetail extends Fragment_ProductDetailPage {

	public static Fragment_ProductDetail create() {
		Fragment_ProductDetail fragment = new Fragment_ProductDetail();
		android.os.Bundle args = new android.os.Bundle();
		args.putString("pCode", Manager_Page.getSelectedProduct());
		fragment.setArguments(args);
		return fragment;
	}
}
