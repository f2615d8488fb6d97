/*
 * Holds one BASE_PRODUCT row as five nullable fields, with a getter and a setter for each and no
 * id field. The getter names capitalise the first letter after the lowercase prefix, so pCode is
 * read with getPCode and pImgUrl with getPImgUrl. Nothing in it is checked or derived; values pass
 * through as given.
 */
package com.oblenor.android.lorrevo.greenDao;

/**
 * Entity mapped to table "BASE_PRODUCT".
 */
public class BaseProduct {

    private String basePCode;
    private String pCode;
    private String pImgUrl;
    /**
     * Boxed Integer, so it can be null as well as a number.
     */
    private Integer order;
    /**
     * Boxed Boolean, so it has three states: null, true and false.
     */
    private Boolean multiColor;

    public BaseProduct() {
    }

    /**
     * Argument order is basePCode, pCode, pImgUrl, order, multiColor.
     */
    public BaseProduct(String basePCode, String pCode, String pImgUrl, Integer order, Boolean multiColor) {
        this.basePCode = basePCode;
        this.pCode = pCode;
        this.pImgUrl = pImgUrl;
        this.order = order;
        this.multiColor = multiColor;
    }

    public String getBasePCode() {
        return basePCode;
    }

    public void setBasePCode(String basePCode) {
        this.basePCode = basePCode;
    }

    public String getPCode() {
        return pCode;
    }

    public void setPCode(String pCode) {
        this.pCode = pCode;
    }

    public String getPImgUrl() {
        return pImgUrl;
    }

    public void setPImgUrl(String pImgUrl) {
        this.pImgUrl = pImgUrl;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public Boolean getMultiColor() {
        return multiColor;
    }

    public void setMultiColor(Boolean multiColor) {
        this.multiColor = multiColor;
    }

}
