package com.oblenor.android.lorrevo.object;

import java.util.ArrayList;

/** An e-coupon the checkout offers; ecouponGETs holds the ones the server answered for the member. */
public class ECoupon {

	public static ArrayList<ECoupon> ecouponGETs = new ArrayList<ECoupon>();

	private String ecouponLink = "";
	private String ecouponTitle;
	private String ecouponDesc;

	public String getEcouponLink() {
		return ecouponLink;
	}

	public String getEcouponTitle() {
		return ecouponTitle;
	}

	public String getEcouponDesc() {
		return ecouponDesc;
	}
}
