/*
 * Holds one record of a catStruct string and a category code under a Long id, with plain getters
 * and setters and no validation.
 */
package com.oblenor.android.lorrevo.greenDao;

public class CatStructure {

    private Long id;
    private String catStruct;
    private String catCode;

    public CatStructure() {
    }

    /**
     * Sets only the id; catStruct and catCode stay null.
     */
    public CatStructure(Long id) {
        this.id = id;
    }

    public CatStructure(Long id, String catStruct, String catCode) {
        this.id = id;
        this.catStruct = catStruct;
        this.catCode = catCode;
    }

    public String getCatCode() {
        return catCode;
    }

    public String getCatStruct() {
        return catStruct;
    }

    public Long getId() {
        return id;
    }

    public void setCatCode(String catCode) {
        this.catCode = catCode;
    }

    public void setCatStruct(String catStruct) {
        this.catStruct = catStruct;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
