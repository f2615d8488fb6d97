/*
 * Holds one row of CAD_PRODUCT_DISPLAY_LIST as three nullable mutable fields, set through either
 * constructor or the setters with no validation.
 */
package com.oblenor.android.lorrevo.greenDao;

/**
 * Entity mapped to table "CAD_PRODUCT_DISPLAY_LIST".
 */
public class CAdProductDisplayList {

    private String CAdCode;
    private String pCode;
    /**
     * Boxed so that a NULL ORDER column reads back as null rather than as a number.
     */
    private Integer order;

    public CAdProductDisplayList() {
    }

    public CAdProductDisplayList(String CAdCode, String pCode, Integer order) {
        this.CAdCode = CAdCode;
        this.pCode = pCode;
        this.order = order;
    }

    public String getCAdCode() {
        return CAdCode;
    }

    public void setCAdCode(String CAdCode) {
        this.CAdCode = CAdCode;
    }

    public String getPCode() {
        return pCode;
    }

    public void setPCode(String pCode) {
        this.pCode = pCode;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

}
