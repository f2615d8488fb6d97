/*
 * Holds one nullable product code, the only column of a TOP_PRODUCT row as TopProductDao maps it.
 */
package com.oblenor.android.lorrevo.greenDao;

public class TopProduct {
	private String topProductCode;

	public String getTopProductCode() {
		return topProductCode;
	}

	public void setTopProductCode(String topProductCode) {
		this.topProductCode = topProductCode;
	}

	public TopProduct() {
	}

	public TopProduct(String topProductCode) {
		this.topProductCode = topProductCode;
	}
}
