/*
 * Holds one row of the ZH__CN table as a mutable object with a Long id and seventeen text fields.
 * Zh_CNDao creates it from a cursor through the full constructor or refills it through the
 * setters, and reads the getters when binding a statement. Every field is a nullable reference,
 * and null stands for a SQL NULL in the matching column.
 */
package com.oblenor.android.lorrevo.greenDao;

/**
 * Entity mapped to table "ZH__CN".
 */
public class Zh_CN {

    /**
     * Row key; null on a new object until Zh_CNDao.updateKeyAfterInsert sets it to the rowid
     * SQLite chose for the insert.
     */
    private Long id;
    /**
     * All fields from here on are Strings stored in TEXT columns, so content is kept as given, and
     * an empty string stays distinct from null.
     */
    private String brandName;
    private String colorDesc;
    private String informative;
    private String ingredients;
    /**
     * lang is stored as just another TEXT column; nothing in this class or its DAO checks or
     * filters its value.
     */
    private String lang;
    private String longDesc;
    private String name;
    private String packSize;
    private String pcode;
    private String productRange;
    private String shortDesc;
    private String skinType;
    private String storageCondition;
    private String targetMarket;
    private String uses;
    private String warnings;
    private String extraPoint;

    /**
     * Leaves all eighteen fields null; an object built this way and then inserted gets its id from
     * SQLite.
     */
    public Zh_CN() {
    }

    public Zh_CN(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow the table column order, with id first and extraPoint eighteenth, matching
     * cursor offsets 0 to 17 in Zh_CNDao.readEntity. Every parameter after id is a String, so
     * swapping two of them still compiles; any change here must be checked against the DAO by
     * position.
     */
    public Zh_CN(Long id, String brandName, String colorDesc, String informative, String ingredients, String lang, String longDesc, String name, String packSize, String pcode, String productRange, String shortDesc, String skinType, String storageCondition, String targetMarket, String uses, String warnings, String extraPoint) {
        this.id = id;
        this.brandName = brandName;
        this.colorDesc = colorDesc;
        this.informative = informative;
        this.ingredients = ingredients;
        this.lang = lang;
        this.longDesc = longDesc;
        this.name = name;
        this.packSize = packSize;
        this.pcode = pcode;
        this.productRange = productRange;
        this.shortDesc = shortDesc;
        this.skinType = skinType;
        this.storageCondition = storageCondition;
        this.targetMarket = targetMarket;
        this.uses = uses;
        this.warnings = warnings;
        this.extraPoint = extraPoint;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getColorDesc() {
        return colorDesc;
    }

    public void setColorDesc(String colorDesc) {
        this.colorDesc = colorDesc;
    }

    public String getInformative() {
        return informative;
    }

    public void setInformative(String informative) {
        this.informative = informative;
    }

    public String getIngredients() {
        return ingredients;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getLongDesc() {
        return longDesc;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackSize() {
        return packSize;
    }

    public void setPackSize(String packSize) {
        this.packSize = packSize;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public String getProductRange() {
        return productRange;
    }

    public void setProductRange(String productRange) {
        this.productRange = productRange;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public String getSkinType() {
        return skinType;
    }

    public void setSkinType(String skinType) {
        this.skinType = skinType;
    }

    public String getStorageCondition() {
        return storageCondition;
    }

    public void setStorageCondition(String storageCondition) {
        this.storageCondition = storageCondition;
    }

    public String getTargetMarket() {
        return targetMarket;
    }

    public void setTargetMarket(String targetMarket) {
        this.targetMarket = targetMarket;
    }

    public String getUses() {
        return uses;
    }

    public void setUses(String uses) {
        this.uses = uses;
    }

    public String getWarnings() {
        return warnings;
    }

    public void setWarnings(String warnings) {
        this.warnings = warnings;
    }

    public String getExtraPoint() {
        return extraPoint;
    }

    public void setExtraPoint(String extraPoint) {
        this.extraPoint = extraPoint;
    }

}
