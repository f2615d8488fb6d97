/*
 * Holds one past order: amounts, delivery details, address, status, the ecoupons applied and the
 * ordered products grouped by category. The static previousOrderList is a shared store for these
 * objects. getCategory turns the keys of the grouped product map into an indexable list whose
 * positions match the map's iteration order.
 */
package com.oblenor.android.lorrevo.object;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class PreviousOrder {
	/**
	 * Static and mutable, so every caller shares one list. This class only creates it empty and
	 * never fills or clears it.
	 */
	public static ArrayList<PreviousOrder> previousOrderList = new ArrayList<PreviousOrder>();

	double actualAmount;
	Address addr;
	HashMap<String, String> catName;
	String addressId;
	String auth;
	double amount;
	String customerId;
	int deliveryCharge;
	long deliveryDate;
	String deliveryRef;
	String summaryId;
	/**
	 * LinkedHashMap keeps keys in insertion order, and getCategory relies on this so that category
	 * positions line up with the order the groups were added. Each key maps to that category's
	 * product items.
	 */
	LinkedHashMap<String, ArrayList<CheckoutProductItem>> list;
	int maxOrder;
	String status;
	long tdate;
	String createBy;
	long createTime;
	String updateBy;
	long updateTime;
	String lorrevoId;
	/**
	 * Amounts and Address are stored by reference through their setters, not copied, so later
	 * changes to the passed object show here.
	 */
	Amounts amounts;
	int cargoNo;
	/**
	 * Each element is an Ecoupon from this package. The list is null until setEcoupons is called.
	 */
	ArrayList<Ecoupon> ecoupons;
	String cancel_remark;

	public double getActualAmount() {
		return actualAmount;
	}

	public Address getAddr() {
		return addr;
	}

	public String getAddressId() {
		return addressId;
	}

	public double getAmount() {
		return amount;
	}

	public Amounts getAmounts() {
		return amounts;
	}

	public String getAuth() {
		return auth;
	}

	public String getCancel_remark() {
		return cancel_remark;
	}

	public int getCargoNo() {
		return cargoNo;
	}

	public HashMap<String, String> getCatName() {
		return catName;
	}

	public String getCreateBy() {
		return createBy;
	}

	public long getCreateTime() {
		return createTime;
	}

	public String getCustomerId() {
		return customerId;
	}

	public int getDeliveryCharge() {
		return deliveryCharge;
	}

	public long getDeliveryDate() {
		return deliveryDate;
	}

	public String getDeliveryRef() {
		return deliveryRef;
	}

	public ArrayList<Ecoupon> getEcoupons() {
		return ecoupons;
	}

	public LinkedHashMap<String, ArrayList<CheckoutProductItem>> getList() {
		return list;
	}

	public int getMaxOrder() {
		return maxOrder;
	}

	public String getStatus() {
		return status;
	}

	public String getSummaryId() {
		return summaryId;
	}

	public long getTdate() {
		return tdate;
	}

	public String getUpdateBy() {
		return updateBy;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public String getLorrevoId() {
		return lorrevoId;
	}

	public void setActualAmount(double actualAmount) {
		this.actualAmount = actualAmount;
	}

	public void setAddr(Address addr) {
		this.addr = addr;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setAmounts(Amounts amounts) {
		this.amounts = amounts;
	}

	public void setAuth(String auth) {
		this.auth = auth;
	}

	public void setCancel_remark(String cancel_remark) {
		this.cancel_remark = cancel_remark;
	}

	public void setCargoNo(int cargoNo) {
		this.cargoNo = cargoNo;
	}

	public void setCatName(HashMap<String, String> catName) {
		this.catName = catName;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setDeliveryCharge(int deliveryCharge) {
		this.deliveryCharge = deliveryCharge;
	}

	public void setDeliveryDate(long deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public void setDeliveryRef(String deliveryRef) {
		this.deliveryRef = deliveryRef;
	}

	public void setEcoupons(ArrayList<Ecoupon> ecoupons) {
		this.ecoupons = ecoupons;
	}

	public void setList(
			LinkedHashMap<String, ArrayList<CheckoutProductItem>> list) {
		this.list = list;
	}

	public void setMaxOrder(int maxOrder) {
		this.maxOrder = maxOrder;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSummaryId(String summaryId) {
		this.summaryId = summaryId;
	}

	public void setTdate(long tdate) {
		this.tdate = tdate;
	}

	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public void setLorrevoId(String lorrevoId) {
		this.lorrevoId = lorrevoId;
	}

	/** The categories of list, in its order (the detail's group positions). */
	public ArrayList<String> getCategory() {
		// list must be set first: calling this while it is still null throws NullPointerException.
		// The keys are copied into a new ArrayList, so changing the result leaves the map
		// untouched. For example, keys added as Skin then Hair give [Skin, Hair], so index 1 names
		// the second group.
		return new ArrayList<String>(list.keySet());
	}
}
