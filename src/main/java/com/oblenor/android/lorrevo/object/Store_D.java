/*
 * Holds the text details of one store as plain strings: name, address, opening hours, region and
 * district labels, service entries, branch, language tag and several hotline numbers. It has no
 * behaviour beyond its getters and setters and does no checking of what is stored. Store keeps
 * instances of it in a map with string keys, reached through getInfo and setInfo.
 */
package com.oblenor.android.lorrevo.object;

public class Store_D {
	
	/**
	 * Every field starts as null and stays null until a constructor or setter assigns it, so
	 * callers reading any getter must allow for null.
	 */
	private String name,address,opening,region,district,babyAdvHotline,babyAdvHours,csHotline,pharmacyHotline,nutritionHotline,chimedHotline,branch,lang,pharmacy,nutrition,chimed;
	
	/**
	 * Leaves every field null, so the setters must fill in whatever the caller needs.
	 */
	public Store_D() {
		
	}
	
	/**
	 * Sets only lang and leaves the other fields null.
	 */
	public Store_D(String lang) {
		super();
		this.lang = lang;
	}
	
	/**
	 * Arguments are matched by position and are all String, so swapping two of them still compiles
	 * and stores each value under the wrong field. The two baby-advisor fields are not among them
	 * and stay null.
	 */
	public Store_D(String lang, String name, String address, String opening, String region, String district, String pharmacy,String nutrition,String chimed,
			String branch, String csHotline, String pharmacyHotline, String nutritionHotline, String chimedHotline ) {
		this.lang = lang;
		this.name = name;
		this.address = address;
		this.opening = opening;
		this.region = region;
		this.district = district;
		this.pharmacy = pharmacy;
		this.nutrition = nutrition;
		this.chimed = chimed;
		this.branch = branch;
		this.csHotline = csHotline;
		this.pharmacyHotline = pharmacyHotline;
		this.nutritionHotline = nutritionHotline;
		this.chimedHotline = chimedHotline;
	}

	public String getAddress() {
		return address;
	}

	public String getBabyAdvHotline() {
		return babyAdvHotline;
	}

	public String getBabyAdvHours() {
		return babyAdvHours;
	}

	public String getBranch() {
		return branch;
	}

	public String getChimed() {
		return chimed;
	}
	
	public String getChimedHotline() {
		return chimedHotline;
	}

	public String getCsHotline() {
		return csHotline;
	}

	public String getDistrict() {
		return district;
	}

	public String getLang() {
		return lang;
	}

	public String getName() {
		return name;
	}

	public String getNutrition() {
		return nutrition;
	}
	
	public String getNutritionHotline() {
		return nutritionHotline;
	}

	public String getOpening() {
		return opening;
	}

	public String getPharmacy() {
		return pharmacy;
	}
	
	public String getPharmacyHotline()
	{
		return pharmacyHotline;
	}

	public String getRegion() {
		return region;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Only this setter and setBabyAdvHours assign the baby-advisor fields.
	 */
	public void setBabyAdvHotline(String babyAdvHotline) {
		this.babyAdvHotline = babyAdvHotline;
	}

	public void setBabyAdvHours(String babyAdvHours) {
		this.babyAdvHours = babyAdvHours;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public void setChimed(String chimed) {
		this.chimed = chimed;
	}
	
	public void setChimedHotline(String chimedHotline) {
		this.chimedHotline = chimedHotline;
	}

	public void setCsHotline(String csHotline) {
		this.csHotline = csHotline;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNutrition(String nutrition) {
		this.nutrition = nutrition;
	}
	
	public void setNutritionHotline(String nutritionHotline) {
		this.nutritionHotline = nutritionHotline;
	}

	public void setOpening(String opening) {
		this.opening = opening;
	}

	public void setPharmacy(String pharmacy) {
		this.pharmacy = pharmacy;
	}
	
	public void setPharmacyHotline(String pharmacyHotline){
		this.pharmacyHotline = pharmacyHotline;
	}

	public void setRegion(String region) {
		this.region = region;
	}


}
