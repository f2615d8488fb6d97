/*
 * Carries one product listing as a plain bean: a page of DLProductListObject entries plus
 * advertisements, language, list name, result text, a search flag and a record total. Every field
 * is set and read through plain accessors with no checks, so list and advList stay null until set,
 * while the numeric fields start at 0 and the flag at false.
 */
package com.oblenor.android.lorrevo.object;

import java.util.ArrayList;

public class DLProduct {
	private ArrayList<Advertisement> advList;
	private String lang;
	private ArrayList<DLProductListObject> list;
	private String listName;
	private String result;
	private boolean searchPcode;
	/**
	 * Stored separately from list, so nothing here keeps it equal to list.size().
	 */
	private int totalRecord;
	
	public ArrayList<Advertisement> getAdvList() {
		return advList;
	}
	public String getLang() {
		return lang;
	}
	/**
	 * Returns the stored list itself, so changes made through the result also change this object.
	 */
	public ArrayList<DLProductListObject> getList() {
		return list;
	}
	public String getListName() {
		return listName;
	}
	public String getResult() {
		return result;
	}
	public int getTotalRecord() {
		return totalRecord;
	}
	public boolean isSearchPcode() {
		return searchPcode;
	}
	
	public void setAdvList(ArrayList<Advertisement> advList) {
		this.advList = advList;
	}
	public void setLang(String lang) {
		this.lang = lang;
	}
	public void setList(ArrayList<DLProductListObject> list) {
		this.list = list;
	}
	public void setListName(String listName) {
		this.listName = listName;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setSearchPcode(boolean searchPcode) {
		this.searchPcode = searchPcode;
	}
	public void setTotalRecord(int totalRecord) {
		this.totalRecord = totalRecord;
	}
	
	/**
	 * As a non-static inner class, each entry is tied to an enclosing DLProduct and is created as
	 * product.new DLProductListObject(). Its numeric fields are primitives, so unset numbers read
	 * as 0 rather than null.
	 */
	public class DLProductListObject {
		private String brandName;
		private int exclusiveBrand;
		/**
		 * This extraPoint is a single String, whereas CheckoutProductItem keeps a map under the
		 * same name, so the value cannot be copied across directly.
		 */
		private String extraPoint;
		private String frontImg;
		private int maxOrder;
		/**
		 * Prices are doubles, so 0.1 plus 0.2 does not come out as exactly 0.3; round them before
		 * showing or comparing.
		 */
		private double mmbrPrice;
		private double oldPrice;
		private String pcode;
		private double price;
		private int productFormat;
		private String productName;
		private int stock;
		
		public String getBrandName() {
			return brandName;
		}
		public int getExclusiveBrand() {
			return exclusiveBrand;
		}
		public String getExtraPoint() {
			return extraPoint;
		}
		public String getFrontImg() {
			return frontImg;
		}
		public int getMaxOrder() {
			return maxOrder;
		}
		public double getMmbrPrice() {
			return mmbrPrice;
		}
		public double getOldPrice() {
			return oldPrice;
		}
		public String getPcode() {
			return pcode;
		}
		public double getPrice() {
			return price;
		}
		public int getProductFormat() {
			return productFormat;
		}
		public String getProductName() {
			return productName;
		}
		public int getStock() {
			return stock;
		}
		public void setBrandName(String brandName) {
			this.brandName = brandName;
		}
		public void setExclusiveBrand(int exclusiveBrand) {
			this.exclusiveBrand = exclusiveBrand;
		}
		public void setExtraPoint(String extraPoint) {
			this.extraPoint = extraPoint;
		}
		public void setFrontImg(String frontImg) {
			this.frontImg = frontImg;
		}
		public void setMaxOrder(int maxOrder) {
			this.maxOrder = maxOrder;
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
		public void setProductFormat(int productFormat) {
			this.productFormat = productFormat;
		}
		public void setProductName(String productName) {
			this.productName = productName;
		}
		public void setStock(int stock) {
			this.stock = stock;
		}
		
		public DLProductListObject() {
			super();
		}
	}
}
