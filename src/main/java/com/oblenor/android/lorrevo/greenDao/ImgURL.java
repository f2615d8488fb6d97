/*
 * Holds one row of the IMG_URL table as a mutable object: a Long key plus pcode, viewCode and url
 * text, any of which may be null, read and written by ImgURLDao. The four-argument constructor
 * takes its values in column order, which is how the DAO builds instances from a cursor.
 */
package com.oblenor.android.lorrevo.greenDao;

/**
 * Entity mapped to table "IMG_URL".
 */
public class ImgURL {

    private Long id;
    private String pcode;
    private String viewCode;
    private String url;

    public ImgURL() {
    }

    public ImgURL(Long id) {
        this.id = id;
    }

    public ImgURL(Long id, String pcode, String viewCode, String url) {
        this.id = id;
        this.pcode = pcode;
        this.viewCode = viewCode;
        this.url = url;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public String getViewCode() {
        return viewCode;
    }

    public void setViewCode(String viewCode) {
        this.viewCode = viewCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
