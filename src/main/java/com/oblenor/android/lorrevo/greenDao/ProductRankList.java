/*
 * Holds the values of one PRODUCT_RANK_LIST row: a product code and an order number, both
 * nullable, read and written by ProductRankListDao.
 */
package com.oblenor.android.lorrevo.greenDao;

public class ProductRankList {
	private String pCode;
	private Integer order;
	public Integer getOrder() {
		return order;
	}
	public String getPCode() {
		return pCode;
	}
	public void setOrder(Integer order) {
		this.order = order;
	}
	public void setPCode(String pCode) {
		this.pCode = pCode;
	}
	public ProductRankList() {}
	public ProductRankList(String pCode, Integer order) {
		this.pCode = pCode;
		this.order = order;
	}
}
