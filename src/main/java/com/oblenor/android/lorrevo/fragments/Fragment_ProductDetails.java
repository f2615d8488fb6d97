package com.oblenor.android.lorrevo.fragments;

/** The analytics screen name the product pages report under (the payment page sets it). */
public class Fragment_ProductDetails {

	public static String screen = "";
}
