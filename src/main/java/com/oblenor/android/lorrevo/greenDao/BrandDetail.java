/*
 * Holds one BRAND_DETAIL row as fourteen nullable fields, which BrandDetailDao reads through the
 * getters and fills through the setters and the full constructor. Every field is boxed, so a NULL
 * column maps to null rather than 0.
 */
package com.oblenor.android.lorrevo.greenDao;

public class BrandDetail {
    /**
     * This is the row key; BrandDetailDao.updateKeyAfterInsert sets it to the row id SQLite
     * assigns.
     */
    private Long id;
    private String code;
    private String createBy;
    private String createTime;
    /**
     * Kept as Integer rather than Boolean, so any stored number round-trips unchanged, as does
     * isFavourite.
     */
    private Integer deleted;
    private String eid;
    private Integer isFavourite;
    private String nameCN;
    private String nameTW;
    private String nameUS;
    private String pid;
    private String remarks;
    private String updateBy;
    private String updateTime;

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public BrandDetail() {
    }

    /**
     * Sets only the key and leaves every other field null.
     */
    public BrandDetail(Long id) {
        this.id = id;
    }

    /**
     * Argument order must match the column order in BrandDetailDao, whose readEntity passes cursor
     * columns offset+0 through offset+13 by position. Swapping two String parameters would still
     * compile but would put values into the wrong fields.
     */
    public BrandDetail(Long id, String code, String createBy, String createTime, Integer deleted, String eid, Integer isFavourite, String nameCN, String nameTW, String nameUS, String pid, String remarks, String updateBy, String updateTime) {
        this.id = id;
        this.code = code;
        this.createBy = createBy;
        this.createTime = createTime;
        this.deleted = deleted;
        this.eid = eid;
        this.isFavourite = isFavourite;
        this.nameCN = nameCN;
        this.nameTW = nameTW;
        this.nameUS = nameUS;
        this.pid = pid;
        this.remarks = remarks;
        this.updateBy = updateBy;
        this.updateTime = updateTime;
    }

    public String getCode() {
        return code;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getDeleted() {
        return deleted;
    }

    public String getEid() {
        return eid;
    }

    public Long getId() {
        return id;
    }

    public Integer getIsFavourite() {
        return isFavourite;
    }

    public String getNameCN() {
        return nameCN;
    }

    public String getNameTW() {
        return nameTW;
    }

    public String getNameUS() {
        return nameUS;
    }

    public String getPid() {
        return pid;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(Integer deleted) {
        this.deleted = deleted;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    /**
     * BrandDetailDao.updateKeyAfterInsert calls this with the row id that SQLite assigns.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setIsFavourite(Integer isFavourite) {
        this.isFavourite = isFavourite;
    }

    public void setNameCN(String nameCN) {
        this.nameCN = nameCN;
    }

    public void setNameTW(String nameTW) {
        this.nameTW = nameTW;
    }

    public void setNameUS(String nameUS) {
        this.nameUS = nameUS;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
