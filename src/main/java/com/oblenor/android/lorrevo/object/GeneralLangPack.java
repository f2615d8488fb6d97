/*
 * Holds the text of one product for one language: names, descriptions, ingredients, warnings and
 * similar String fields, tagged by lang and pcode and identified by a Long id. Objects are made
 * empty, with only an id, or fully through the long constructor. They are then read and changed
 * through plain getters and setters with no checks or conversions.
 */
package com.oblenor.android.lorrevo.object;

public class GeneralLangPack {

	private String brandName;
	private String colorDesc;
	private String extraPoint;
	/**
	 * Boxed Long rather than long, so an object from the no-argument constructor has a null id and
	 * getId can return null. Unboxing that into a long throws NullPointerException.
	 */
	private Long id;
	private String informative;
	private String ingredients;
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

	public GeneralLangPack() {
	}

	/**
	 * Sets only the id. Every text field, lang and pcode included, stays null until its setter is
	 * called.
	 */
	public GeneralLangPack(Long id) {
		this.id = id;
	}

	/**
	 * Parameters follow neither the field order nor the getter order: id comes first and
	 * extraPoint last, after warnings, while brandName, colorDesc and informative come before
	 * ingredients. Swapping two adjacent String arguments compiles without error, so callers must
	 * match this order by position.
	 */
	public GeneralLangPack(Long id, String brandName, String colorDesc,
			String informative, String ingredients, String lang,
			String longDesc, String name, String packSize, String pcode,
			String productRange, String shortDesc, String skinType,
			String storageCondition, String targetMarket, String uses,
			String warnings, String extraPoint) {
		// Each argument is stored as given, null included, with no trimming or validation.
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

	public String getBrandName() {
		return this.brandName;
	}

	public String getColorDesc() {
		return this.colorDesc;
	}

	public String getExtraPoint() {
		return this.extraPoint;
	}

	/**
	 * Returns the boxed value, which is null until an id is set.
	 */
	public Long getId() {
		return this.id;
	}

	public String getInformative() {
		return this.informative;
	}

	public String getIngredients() {
		return this.ingredients;
	}

	public String getLang() {
		return this.lang;
	}

	public String getLongDesc() {
		return this.longDesc;
	}

	public String getName() {
		return this.name;
	}

	public String getPackSize() {
		return this.packSize;
	}

	public String getPcode() {
		return this.pcode;
	}

	public String getProductRange() {
		return this.productRange;
	}

	public String getShortDesc() {
		return this.shortDesc;
	}

	public String getSkinType() {
		return this.skinType;
	}

	public String getStorageCondition() {
		return this.storageCondition;
	}

	public String getTargetMarket() {
		return this.targetMarket;
	}

	public String getUses() {
		return this.uses;
	}

	public String getWarnings() {
		return this.warnings;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public void setColorDesc(String colorDesc) {
		this.colorDesc = colorDesc;
	}

	public void setExtraPoint(String extraPoint) {
		this.extraPoint = extraPoint;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setInformative(String informative) {
		this.informative = informative;
	}

	public void setIngredients(String ingredients) {
		this.ingredients = ingredients;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public void setLongDesc(String longDesc) {
		this.longDesc = longDesc;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPackSize(String packSize) {
		this.packSize = packSize;
	}

	public void setPcode(String pcode) {
		this.pcode = pcode;
	}

	public void setProductRange(String productRange) {
		this.productRange = productRange;
	}

	public void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}

	public void setSkinType(String skinType) {
		this.skinType = skinType;
	}

	public void setStorageCondition(String storageCondition) {
		this.storageCondition = storageCondition;
	}

	public void setTargetMarket(String targetMarket) {
		this.targetMarket = targetMarket;
	}

	public void setUses(String uses) {
		this.uses = uses;
	}

	public void setWarnings(String warnings) {
		this.warnings = warnings;
	}
}
