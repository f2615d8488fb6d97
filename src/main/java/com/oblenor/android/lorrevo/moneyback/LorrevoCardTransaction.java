package com.oblenor.android.lorrevo.moneyback;

/** A card transaction as the card service's XML lists it. */
public class LorrevoCardTransaction {
	public String amount = "0", cardNum, date, store, basicPoints, retailer;
}
