/*
 * initCell looks up each view of an inflated row once and keeps it in a public field, so a list
 * adapter can reuse the holder for that row.
 */
package com.oblenor.android.lorrevo.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

/** The views of one product row in the cart, checkout and order lists. */
public class ViewHolder_Checkout_Cell {

	public TextView tv_productTitle, tv_productDetail, tv_price, tv_quantity, tv_discount, tv_product_error;
	public ImageView iv_product_image, iv_default, iv_prev_add_basket;
	public FrameLayout fl_prev_add_basket;

	/**
	 * findViewById returns null for an id the row's layout lacks, so a field stays null on layouts
	 * without that view. A view of another type than the cast throws ClassCastException.
	 */
	public void initCell(View row) {
		tv_productTitle = (TextView) row.findViewById(R.id.tv_productTitle);
		tv_productDetail = (TextView) row.findViewById(R.id.tv_productDetail);
		tv_price = (TextView) row.findViewById(R.id.tv_price);
		tv_quantity = (TextView) row.findViewById(R.id.tv_quantity);
		tv_discount = (TextView) row.findViewById(R.id.tv_discount);
		tv_product_error = (TextView) row.findViewById(R.id.tv_product_error);
		iv_product_image = (ImageView) row.findViewById(R.id.iv_product_image);
		iv_default = (ImageView) row.findViewById(R.id.iv_default);
		iv_prev_add_basket = (ImageView) row.findViewById(R.id.iv_prev_add_basket);
		fl_prev_add_basket = (FrameLayout) row.findViewById(R.id.fl_prev_add_basket);
	}
}
