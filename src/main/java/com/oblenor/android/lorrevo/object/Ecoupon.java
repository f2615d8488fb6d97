/*
 * Holds one electronic coupon's data as plain fields with getters and setters, plus a static list
 * that any code can fill and read as a shared set of coupons. Dates are kept twice, as a long and
 * as a String, and the three String date setters skip null, so a value set earlier survives. The
 * helper getters at the end pick the name, description or terms field for the locale returned by
 * Member.getFinalLocale. They check for TW before CN and fall back to the en_US field.
 */
package com.oblenor.android.lorrevo.object;

import java.util.ArrayList;

public class Ecoupon {
	/**
	 * Static and mutable, so every caller shares one list. It starts empty, and this class never
	 * adds to it or clears it.
	 */
	public static ArrayList<Ecoupon> ecouponList = new ArrayList<Ecoupon>();
	int used;
	/**
	 * Set to 0 explicitly, which is also the default an int field gets without it. The other int
	 * and long fields start at 0 and the String fields at null.
	 */
	int quantity=0;
	int cashValue;
	String EId;
	int thrshold;
	int toNewRegister;
	long expiryDate;
	String expiryDateStr;
	long startDate;
	String startDateStr;
	String endDateStr;
	int exclusiveUse;
	int type_;
	long endDate;
	int deleted;
	String createBy;
	long createTime;
	String updateBy;
	long updateTime;
	String seq;
	String addDate;
	String ecouponImgUrl;
	String url;
	String name_en_US;
	String name_zh_CN;
	String name_zh_TW;
	String description_en_US;
	String description_zh_CN;
	String description_zh_TW;
	String terms_en_US;
	String terms_zh_CN;
	String terms_zh_TW;

	public String getAddDate() {
		return addDate;
	}
	public int getCashValue() {
		return cashValue;
	}
	public String getCreateBy() {
		return createBy;
	}
	public long getCreateTime() {
		return createTime;
	}
	public int getDeleted() {
		return deleted;
	}
	public String getDescription_en_US() {
		return description_en_US;
	}
	public String getDescription_zh_CN() {
		return description_zh_CN;
	}
	public String getDescription_zh_TW() {
		return description_zh_TW;
	}
	public String getEId() {
		return EId;
	}
	public String getEcouponImgUrl() {
		return ecouponImgUrl;
	}
	public long getEndDate() {
		return endDate;
	}
	public String getEndDateStr() {
		return endDateStr;
	}
	public int getExclusiveUse() {
		return exclusiveUse;
	}
	public long getExpiryDate() {
		return expiryDate;
	}
	public String getExpiryDateStr() {
		return expiryDateStr;
	}
	public String getName_en_US() {
		return name_en_US;
	}
	public String getName_zh_CN() {
		return name_zh_CN;
	}
	public String getName_zh_TW() {
		return name_zh_TW;
	}
	public int getQuantity() {
		return quantity;
	}
	public String getSeq() {
		return seq;
	}
	public long getStartDate() {
		return startDate;
	}
	public String getStartDateStr() {
		return startDateStr;
	}
	public String getTerms_en_US() {
		return terms_en_US;
	}
	public String getTerms_zh_CN() {
		return terms_zh_CN;
	}
	public String getTerms_zh_TW() {
		return terms_zh_TW;
	}
	public int getThrshold() {
		return thrshold;
	}
	public int getToNewRegister() {
		return toNewRegister;
	}
	public int getType_() {
		return type_;
	}
	public String getUpdateBy() {
		return updateBy;
	}
	public long getUpdateTime() {
		return updateTime;
	}
	public String getUrl() {
		return url;
	}
	public int getUsed() {
		return used;
	}
	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}
	public void setCashValue(int cashValue) {
		this.cashValue = cashValue;
	}
	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public void setDeleted(int deleted) {
		this.deleted = deleted;
	}
	public void setDescription_en_US(String description_en_US) {
		this.description_en_US = description_en_US;
	}
	public void setDescription_zh_CN(String description_zh_CN) {
		this.description_zh_CN = description_zh_CN;
	}
	public void setDescription_zh_TW(String description_zh_TW) {
		this.description_zh_TW = description_zh_TW;
	}
	public void setEId(String eId) {
		EId = eId;
	}
	public void setEcouponImgUrl(String ecouponImgUrl) {
		this.ecouponImgUrl = ecouponImgUrl;
	}
	public void setEndDate(long endDate) {
		this.endDate = endDate;
	}
	public void setEndDateStr(String endDateStr) {
		// A null argument is ignored rather than stored, so an endDateStr set earlier is kept.
		// setEndDate on the long field has no such check.
		if(endDateStr!=null)
		this.endDateStr = endDateStr;
	}
	public void setExclusiveUse(int exclusiveUse) {
		this.exclusiveUse = exclusiveUse;
	}
	public void setExpiryDate(long expiryDate) {
		this.expiryDate = expiryDate;
	}
	public void setExpiryDateStr(String expiryDateStr) {
		// Same null guard as setEndDateStr: passing null leaves the previous expiryDateStr in
		// place.
		if(expiryDateStr!=null)
		this.expiryDateStr = expiryDateStr;
	}
	public void setName_en_US(String name_en_US) {
		this.name_en_US = name_en_US;
	}
	public void setName_zh_CN(String name_zh_CN) {
		this.name_zh_CN = name_zh_CN;
	}
	public void setName_zh_TW(String name_zh_TW) {
		this.name_zh_TW = name_zh_TW;
	}
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
	public void setSeq(String seq) {
		this.seq = seq;
	}
	public void setStartDate(long startDate) {
		this.startDate = startDate;
	}
	public void setStartDateStr(String startDateStr) {
		// Null is skipped here too, so once a non-null value is stored it can't be reset to null
		// through this setter.
		if(startDateStr!=null)
		this.startDateStr = startDateStr;
	}
	public void setTerms_en_US(String terms_en_US) {
		this.terms_en_US = terms_en_US;
	}
	public void setTerms_zh_CN(String terms_zh_CN) {
		this.terms_zh_CN = terms_zh_CN;
	}
	public void setTerms_zh_TW(String terms_zh_TW) {
		this.terms_zh_TW = terms_zh_TW;
	}
	public void setThrshold(int thrshold) {
		this.thrshold = thrshold;
	}
	public void setToNewRegister(int toNewRegister) {
		this.toNewRegister = toNewRegister;
	}
	public void setType_(int type_) {
		this.type_ = type_;
	}
	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}
	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setUsed(int used) {
		this.used = used;
	}

	/** The coupon's link, and its name, description and terms in the app's language. */
	public String getEcouponLink() {
		// A url that was never set gives an empty string instead of null, so callers can use the
		// result directly.
		return url == null ? "" : url;
	}
	/**
	 * The TW test runs first, then CN, and any other locale gets the en_US field. For example, a
	 * locale of zh_TW returns name_zh_TW, zh_CN returns name_zh_CN, and en_US returns name_en_US.
	 * The result is null if the chosen language's name was never set.
	 */
	public String getEcouponTitle() {
		String locale = Member.getFinalLocale();
		return locale.contains("TW") ? name_zh_TW : locale.contains("CN") ? name_zh_CN : name_en_US;
	}
	public String getEcouponDesc() {
		String locale = Member.getFinalLocale();
		// Uses the same TW, then CN, then en_US order as getEcouponTitle, so title and description
		// come from the same language for a given locale.
		return locale.contains("TW") ? description_zh_TW : locale.contains("CN") ? description_zh_CN : description_en_US;
	}
	public String getEcouponTerms() {
		String locale = Member.getFinalLocale();
		// Same locale order again. A locale such as fr_FR contains neither TW nor CN and so gets
		// terms_en_US.
		return locale.contains("TW") ? terms_zh_TW : locale.contains("CN") ? terms_zh_CN : terms_en_US;
	}
}
