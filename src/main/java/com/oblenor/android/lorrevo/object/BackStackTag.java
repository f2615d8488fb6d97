/*
 * Defines constant string tags for back stack use, each equal to its own field name, and has no
 * behaviour.
 */
package com.oblenor.android.lorrevo.object;

public class BackStackTag 
{
	public final static String SHOPPING_CART="SHOPPING_CART";
	public final static String PRODUCT_LIST="PRODUCT_LIST";
	public final static String PRODUCT_DETAIL="PRODUCT_DETAIL";
	public final static String PRODUCT_DETAIL_WITHOUT_IMAGE="PRODUCT_DETAIL_WITHOUT_IMAGE";
	public final static String EXCLUSIVE_OFFER="EXCLUSIVE_OFFER";
	public final static String PREV_ORDER_DETAIL="PREV_ORDER_DETAIL";
	public final static String ECOUPON_PAGE="ECOUPON_PAGE";
	/**
	 * Unlike the others, its value differs from its name and ends in an underscore, so it works as
	 * a prefix to be joined with more text.
	 */
	public final static String PREFIX_CHILD_LEVEL="CHILD_LEVEL_";
}
