/*
 * Holds one price record with a String id and double prices, and converts it into the greenDao
 * PriceDetail entity through the static PriceDetail2toPriceDetail. The conversion copies each
 * field across, parsing the given id into a long and turning the three double prices into strings.
 * Other fields pass through as they are. The remaining members are plain constructors, getters and
 * setters.
 */
package com.oblenor.android.lorrevo.object;

import com.oblenor.android.lorrevo.greenDao.PriceDetail;

public class PriceDetail2 {
	private String id;
	private String cat;
	private String catVer;
	private String createBy;
	private String createTime;
	private String currency;
	/**
	 * Integer rather than int, like isGiveAwayPrice, isTprPrice and unitfactor, so these can be
	 * null and are passed on to PriceDetail as they are.
	 */
	private Integer deleted;
	private String eid;
	private String endTime;
	private String endTimeStr;
	private Integer isGiveAwayPrice;
	private Integer isTprPrice;
	/**
	 * The three prices are primitive doubles, so an object from a short constructor holds 0.0 for
	 * each, which the conversion turns into the string 0.0.
	 */
	private double mmbrPrice;
	private double oldPrice;
	private String pcode;
	private double price;
	private String remarks;
	private String startTime;
	private String startTimeStr;
	private String unit;
	private Integer unitfactor;
	/**
	 * unitPrice is a String, unlike price, and is copied across without conversion.
	 */
	private String unitPrice;
	private String updated;
	private String updateTime;

	public PriceDetail2() {
	}

	public PriceDetail2(String id) {
		this.id = id;
	}

	/**
	 * Argument order differs from field order: eid follows endTimeStr, unitPrice comes before
	 * unitfactor, and mmbrPrice is last, after updateTime. The double arguments are oldPrice,
	 * price and mmbrPrice, so mixing them up still compiles.
	 */
	public PriceDetail2(String id, String cat, String catVer, String createBy,
			String createTime, String currency, Integer deleted,
			String endTime, String endTimeStr, String eid,
			Integer isGiveAwayPrice, Integer isTprPrice, double oldPrice,
			String pcode, double price, String remarks, String startTime,
			String startTimeStr, String unit, String unitPrice,
			Integer unitfactor, String updated, String updateTime,
			double mmbrPrice) {
		this.id = id;
		this.cat = cat;
		this.catVer = catVer;
		this.createBy = createBy;
		this.createTime = createTime;
		this.currency = currency;
		this.deleted = deleted;
		this.endTime = endTime;
		this.endTimeStr = endTimeStr;
		this.eid = eid;
		this.isGiveAwayPrice = isGiveAwayPrice;
		this.isTprPrice = isTprPrice;
		this.oldPrice = oldPrice;
		this.pcode = pcode;
		this.price = price;
		this.remarks = remarks;
		this.startTime = startTime;
		this.startTimeStr = startTimeStr;
		this.unit = unit;
		this.unitPrice = unitPrice;
		this.unitfactor = unitfactor;
		this.updated = updated;
		this.updateTime = updateTime;
		this.mmbrPrice = mmbrPrice;
	}

	/**
	 * pd must not be null, since its getters are called directly. The id argument, not pd.getId(),
	 * becomes the new entity's id.
	 */
	public static PriceDetail PriceDetail2toPriceDetail(PriceDetail2 pd, String id){
		PriceDetail pin=new PriceDetail();
		pin.setCat(pd.getCat());
		pin.setCatVer(pd.getCatVer());
		pin.setCreateBy(pd.getCreateBy());
		pin.setCreateTime(pd.getCreateTime());
		pin.setCurrency(pd.getCurrency());
		pin.setDeleted(pd.getDeleted());
		pin.setEid(pd.getEid());
		pin.setEndTime(pd.getEndTime());
		pin.setEndTimeStr(pd.getEndTimeStr());
		// Long.parseLong accepts only a decimal integer string. For example, 42 becomes 42L, while
		// null or a value such as 12a throws NumberFormatException and no PriceDetail is returned.
		pin.setId(Long.parseLong(id));
		pin.setIsGiveAwayPrice(pd.getIsGiveAwayPrice());
		pin.setIsTprPrice(pd.getIsTprPrice());
		// String.valueOf on a double keeps a decimal part, so 12.5 gives 12.5 and 10 gives 10.0,
		// not 10. Values of ten million or more come out in exponent form, such as 1.0E7.
		pin.setMmbrPrice(String.valueOf(pd.getMmbrPrice()));
		pin.setOldPrice(String.valueOf(pd.getOldPrice()));
		pin.setPcode(pd.getPcode());
		// Same conversion as for mmbrPrice and oldPrice, so all three prices reach PriceDetail in
		// one string format.
		pin.setPrice(String.valueOf(pd.getPrice()));
		pin.setRemarks(pd.getRemarks());
		pin.setStartTime(pd.getStartTime());
		pin.setStartTimeStr(pd.getStartTimeStr());
		pin.setUnit(pd.getUnit());
		// unitfactor, like the other Integer fields, is handed over as the boxed value, null
		// included, with no default applied here.
		pin.setUnitfactor(pd.getUnitfactor());
		pin.setUnitPrice(pd.getUnitPrice());
		pin.setUpdated(pd.getUpdated());
		pin.setUpdateTime(pd.getUpdateTime());
		return pin;
	}

	public String getCat() {
		return this.cat;
	}

	public String getCatVer() {
		return this.catVer;
	}

	public String getCreateBy() {
		return this.createBy;
	}

	public String getCreateTime() {
		return this.createTime;
	}

	public String getCurrency() {
		return this.currency;
	}

	public Integer getDeleted() {
		return this.deleted;
	}

	public String getEid() {
		return this.eid;
	}

	public String getEndTime() {
		return this.endTime;
	}

	public String getEndTimeStr() {
		return this.endTimeStr;
	}

	public String getId() {
		return this.id;
	}

	public Integer getIsGiveAwayPrice() {
		return this.isGiveAwayPrice;
	}

	public Integer getIsTprPrice() {
		return this.isTprPrice;
	}

	public double getMmbrPrice() {
		return this.mmbrPrice;
	}

	public double getOldPrice() {
		return this.oldPrice;
	}

	public String getPcode() {
		return this.pcode;
	}

	public double getPrice() {
		return this.price;
	}

	public String getRemarks() {
		return this.remarks;
	}

	public String getStartTime() {
		return this.startTime;
	}

	public String getStartTimeStr() {
		return this.startTimeStr;
	}

	public String getUnit() {
		return this.unit;
	}

	public String getUnitPrice() {
		return this.unitPrice;
	}

	public Integer getUnitfactor() {
		return this.unitfactor;
	}

	public String getUpdateTime() {
		return this.updateTime;
	}

	public String getUpdated() {
		return this.updated;
	}

	public void setCat(String cat) {
		this.cat = cat;
	}

	public void setCatVer(String catVer) {
		this.catVer = catVer;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setDeleted(Integer deleted) {
		this.deleted = deleted;
	}

	public void setEid(String eid) {
		this.eid = eid;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setEndTimeStr(String endTimeStr) {
		this.endTimeStr = endTimeStr;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsGiveAwayPrice(Integer isGiveAwayPrice) {
		this.isGiveAwayPrice = isGiveAwayPrice;
	}

	public void setIsTprPrice(Integer isTprPrice) {
		this.isTprPrice = isTprPrice;
	}

	public void setMmbrPrice(double mmbrPrice) {
		this.mmbrPrice = mmbrPrice;
	}

	public void setOldPrice(double oldPrice) {
		this.oldPrice = oldPrice;
	}

	public void setPcode(String pcode) {
		this.pcode = pcode;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setStartTimeStr(String startTimeStr) {
		this.startTimeStr = startTimeStr;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}

	public void setUnitfactor(Integer unitfactor) {
		this.unitfactor = unitfactor;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setUpdated(String updated) {
		this.updated = updated;
	}
}
