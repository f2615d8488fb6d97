/*
 * Holds one row of price data as a mutable object with a Long key, 19 String fields and 4 Integer
 * fields, each settable through the full constructor or a setter and returned unchanged by its
 * getter. Amounts such as price, oldPrice, unitPrice and mmbrPrice are held as strings, and times
 * are held as text in both plain and Str forms, so nothing here parses, compares or validates
 * them. Counts and flags use Integer rather than int, so a missing value can be null.
 */
package com.oblenor.android.lorrevo.greenDao;

/**
 * Entity mapped to table "PRICE_DETAIL".
 */
public class PriceDetail {

    private Long id;
    private String cat;
    private String catVer;
    private String createBy;
    private String createTime;
    private String currency;
    /**
     * Integer rather than boolean: any number or null can be stored, and this class gives no
     * particular value a meaning.
     */
    private Integer deleted;
    /**
     * endTime and endTimeStr are independent fields; setting one leaves the other unchanged, so
     * they can disagree.
     */
    private String endTime;
    private String endTimeStr;
    private String eid;
    /**
     * isGiveAwayPrice and isTprPrice are Integers as well, so a test such as getIsTprPrice() == 1
     * unboxes the value and throws NullPointerException when the field is null; check for null
     * first or use equals.
     */
    private Integer isGiveAwayPrice;
    private Integer isTprPrice;
    /**
     * oldPrice and price are strings, and comparing them as text puts "10.00" before "9.00", so
     * amounts must be parsed before they are compared or used in arithmetic.
     */
    private String oldPrice;
    private String pcode;
    private String price;
    private String remarks;
    /**
     * startTime and startTimeStr, like the end-time pair, are stored separately and are not kept
     * in step by this class.
     */
    private String startTime;
    private String startTimeStr;
    private String unit;
    private String unitPrice;
    /**
     * unitfactor is an Integer while unitPrice is a String, so arithmetic using both needs the
     * string parsed and the factor checked for null.
     */
    private Integer unitfactor;
    private String updated;
    private String updateTime;
    private String mmbrPrice;

    public PriceDetail() {
    }

    public PriceDetail(Long id) {
        this.id = id;
    }

    /**
     * Parameter order follows field declaration order, 24 values in all; isGiveAwayPrice and
     * isTprPrice are adjacent Integers and oldPrice, pcode and price are adjacent Strings, so a
     * swapped argument still compiles and silently lands in the wrong field.
     */
    public PriceDetail(Long id, String cat, String catVer, String createBy, String createTime, String currency, Integer deleted, String endTime, String endTimeStr, String eid, Integer isGiveAwayPrice, Integer isTprPrice, String oldPrice, String pcode, String price, String remarks, String startTime, String startTimeStr, String unit, String unitPrice, Integer unitfactor, String updated, String updateTime, String mmbrPrice) {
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
     * Accessors do no copying, conversion or checking; a getter returns exactly what the
     * constructor or setter last stored, including null.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public String getCatVer() {
        return catVer;
    }

    public void setCatVer(String catVer) {
        this.catVer = catVer;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Integer getDeleted() {
        return deleted;
    }

    public void setDeleted(Integer deleted) {
        this.deleted = deleted;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public Integer getIsGiveAwayPrice() {
        return isGiveAwayPrice;
    }

    public void setIsGiveAwayPrice(Integer isGiveAwayPrice) {
        this.isGiveAwayPrice = isGiveAwayPrice;
    }

    public Integer getIsTprPrice() {
        return isTprPrice;
    }

    public void setIsTprPrice(Integer isTprPrice) {
        this.isTprPrice = isTprPrice;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public Integer getUnitfactor() {
        return unitfactor;
    }

    public void setUnitfactor(Integer unitfactor) {
        this.unitfactor = unitfactor;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Like the other amounts it is held as text and is null until set through the constructor or
     * setter.
     */
    public String getMmbrPrice() {
        return mmbrPrice;
    }

    public void setMmbrPrice(String mmbrPrice) {
        this.mmbrPrice = mmbrPrice;
    }

}
