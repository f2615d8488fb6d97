/*
 * A plain row filled through its setters, with one static list shared as the rows the page shows.
 */
package com.oblenor.android.lorrevo.moneyback;

import java.util.ArrayList;

/** One MoneyBack card transaction as the profile page lists it. */
public class MoneyBack {

	/**
	 * This static list lasts for the app process, and nothing in this class clears it.
	 */
	public static ArrayList<MoneyBack> moneyBackList = new ArrayList<MoneyBack>();

	/**
	 * Only the amount is numeric; the points and other values stay as strings.
	 */
	private float amount;
	private String cardNo, date, place, points, shopType;

	public float getAmount() {
		return amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public String getPoints() {
		return points;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public String getShopType() {
		return shopType;
	}

	public void setShopType(String shopType) {
		this.shopType = shopType;
	}
}
