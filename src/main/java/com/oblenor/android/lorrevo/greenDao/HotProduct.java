/*
 * Holds the single nullable String that HotProductDao stores in HOT_PRODUCT_CODE. readEntity
 * builds a new object through the one-argument constructor or refills an existing one through the
 * setter.
 */
package com.oblenor.android.lorrevo.greenDao;

/**
 * Entity mapped to table "HOT_PRODUCT".
 */
public class HotProduct {

    private String hotProductCode;

    public HotProduct() {
    }

    public HotProduct(String hotProductCode) {
        this.hotProductCode = hotProductCode;
    }

    public String getHotProductCode() {
        return hotProductCode;
    }

    public void setHotProductCode(String hotProductCode) {
        this.hotProductCode = hotProductCode;
    }

}
