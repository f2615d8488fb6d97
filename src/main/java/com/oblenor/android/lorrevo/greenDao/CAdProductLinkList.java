/*
 * Holds one row of CAD_PRODUCT_LINK_LIST as three nullable mutable fields, with no checks in the
 * constructors or setters.
 */
package com.oblenor.android.lorrevo.greenDao;

/**
 * Entity mapped to table "CAD_PRODUCT_LINK_LIST".
 */
public class CAdProductLinkList {

    private String CAdCode;
    private String pCode;
    /**
     * Integer rather than int so that a NULL ORDER column can be held as null.
     */
    private Integer order;

    public CAdProductLinkList() {
    }

    public CAdProductLinkList(String CAdCode, String pCode, Integer order) {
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
