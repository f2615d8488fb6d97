/*
 * Holds one record pairing a category code with a catToProductCode under a Long id, using plain
 * getters and setters with no checks or derived values.
 */
package com.oblenor.android.lorrevo.greenDao;

public class CatMapToProduct {

    private Long id;
    private String catCode;
    private String catToProductCode;

    public CatMapToProduct() {
    }

    /**
     * Leaves catCode and catToProductCode null; only the id is set.
     */
    public CatMapToProduct(Long id) {
        this.id = id;
    }

    public CatMapToProduct(Long id, String catCode, String catToProductCode) {
        this.id = id;
        this.catCode = catCode;
        this.catToProductCode = catToProductCode;
    }

    public String getCatCode() {
        return catCode;
    }

    public String getCatToProductCode() {
        return catToProductCode;
    }

    public Long getId() {
        return id;
    }

    public void setCatCode(String catCode) {
        this.catCode = catCode;
    }

    public void setCatToProductCode(String catToProductCode) {
        this.catToProductCode = catToProductCode;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
