/*
 * Holds one product's text for the lang and pcode it carries: an optional Long id and sixteen
 * nullable strings. The strings cover name, brand, descriptions, ingredients, uses, warnings and
 * storage conditions. Its fields and constructors match TWLangPack one for one, so both types are
 * filled the same way. Values are stored exactly as given, with no checks.
 */
package com.oblenor.android.lorrevo.greenDao;

public class USLangPack {
	/**
	 * A null id means no id has been set.
	 */
	private Long id;
	private String brandName;
	private String colorDesc;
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
	public String getBrandName() {
		return brandName;
	}
	public String getColorDesc() {
		return colorDesc;
	}
	public Long getId() {
		return id;
	}
	public String getInformative() {
		return informative;
	}
	public String getIngredients() {
		return ingredients;
	}
	public String getLang() {
		return lang;
	}
	public String getLongDesc() {
		return longDesc;
	}
	public String getName() {
		return name;
	}
	public String getPackSize() {
		return packSize;
	}
	public String getPcode() {
		return pcode;
	}
	public String getProductRange() {
		return productRange;
	}
	public String getShortDesc() {
		return shortDesc;
	}
	public String getSkinType() {
		return skinType;
	}
	public String getStorageCondition() {
		return storageCondition;
	}
	public String getTargetMarket() {
		return targetMarket;
	}
	public String getUses() {
		return uses;
	}
	public String getWarnings() {
		return warnings;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	public void setColorDesc(String colorDesc) {
		this.colorDesc = colorDesc;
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
	
	/**
	 * All fields start out null.
	 */
	public USLangPack() {}
	/**
	 * Sets only the id and leaves the text fields null.
	 */
	public USLangPack(Long id) {
		this.id = id;
	}
	/**
	 * Parameters follow the field order: id first, then the sixteen strings in alphabetical order
	 * by field name. The compiler cannot catch two String arguments given in the wrong places.
	 */
	public USLangPack(Long id, String brandName, String colorDesc,
			String informative, String ingredients, String lang,
			String longDesc, String name, String packSize, String pcode,
			String productRange, String shortDesc, String skinType,
			String storageCondition, String targetMarket, String uses,
			String warnings) {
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
	};
}
