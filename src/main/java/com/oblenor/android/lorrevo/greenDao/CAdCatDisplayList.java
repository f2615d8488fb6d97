/*
 * Holds one row of CAD_CAT_DISPLAY_LIST as plain mutable fields, with every field nullable and no
 * checks in the constructors or setters.
 */
package com.oblenor.android.lorrevo.greenDao;

/**
 * Entity mapped to table "CAD_CAT_DISPLAY_LIST".
 */
public class CAdCatDisplayList {

    private String CAdCode;
    private String catCode;
    /**
     * Kept as Integer, not int, so a NULL order column survives a round trip as null.
     */
    private Integer order;

    public CAdCatDisplayList() {
    }

    public CAdCatDisplayList(String CAdCode, String catCode, Integer order) {
        this.CAdCode = CAdCode;
        this.catCode = catCode;
        this.order = order;
    }

    public String getCAdCode() {
        return CAdCode;
    }

    public void setCAdCode(String CAdCode) {
        this.CAdCode = CAdCode;
    }

    public String getCatCode() {
        return catCode;
    }

    public void setCatCode(String catCode) {
        this.catCode = catCode;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

}
