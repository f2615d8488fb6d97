/*
 * Holds four double amounts with plain getters and setters and no other logic.
 */
package com.oblenor.android.lorrevo.object;

public class Amounts {
	double delivery_fee;
	double ecoupon;
	double subtotal;
	/**
	 * Stored as given; nothing here computes it from subtotal, delivery_fee and ecoupon or checks
	 * that the values agree.
	 */
	double total;
	public double getDelivery_fee() {
		return delivery_fee;
	}
	public double getEcoupon() {
		return ecoupon;
	}
	public double getSubtotal() {
		return subtotal;
	}
	public double getTotal() {
		return total;
	}
	public void setDelivery_fee(double delivery_fee) {
		this.delivery_fee = delivery_fee;
	}
	public void setEcoupon(double ecoupon) {
		this.ecoupon = ecoupon;
	}
	public void setSubtotal(double subtotal) {
		this.subtotal = subtotal;
	}
	public void setTotal(double total) {
		this.total = total;
	}
	
}
