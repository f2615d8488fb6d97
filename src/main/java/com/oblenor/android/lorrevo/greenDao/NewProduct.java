/*
 * Holds the single nullable String that NewProductDao stores in NEW_PRODUCT_CODE. A new object is
 * built through the one-argument constructor, and an existing one is refilled through the setter.
 */
package com.oblenor.android.lorrevo.greenDao;

/**
 * Entity mapped to table "NEW_PRODUCT".
 */
public class NewProduct {

    private String newProductCode;

    public NewProduct() {
    }

    public NewProduct(String newProductCode) {
        this.newProductCode = newProductCode;
    }

    public String getNewProductCode() {
        return newProductCode;
    }

    public void setNewProductCode(String newProductCode) {
        this.newProductCode = newProductCode;
    }

}
