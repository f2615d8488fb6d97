/*
 * Holds one category record as mutable fields: audit strings, three localized descriptions, a
 * parent reference, and two Integer flags. Nothing is parsed or validated; times stay strings,
 * child categories stay one string, and every field may be null.
 */
package com.oblenor.android.lorrevo.greenDao;

/**
 * Has three constructors, empty, id only, and all fourteen fields, and the first two leave the
 * remaining fields null.
 */
public class CatDetail {

    private Long id;
    /**
     * One String, not a collection; any list format inside it is not interpreted here.
     */
    private String childCategories;
    private String createBy;
    /**
     * Kept as text; no date parsing or ordering is applied to createTime or updateTime.
     */
    private String createTime;
    /**
     * Boxed Integer, so an absent value is null rather than 0.
     */
    private Integer deleted;
    private String desc_en_US;
    private String desc_zh_CN;
    private String desc_zh_TW;
    /**
     * Nullable Integer like deleted; the class gives no meaning to specific values.
     */
    private Integer display;
    /**
     * pid and parentId are separate strings, and nothing checks that either refers to an existing
     * category.
     */
    private String pid;
    private String parentId;
    private String remarks;
    private String updateBy;
    private String updateTime;

    public CatDetail() {
    }

    public CatDetail(Long id) {
        this.id = id;
    }

    /**
     * Positional arguments: id, then the thirteen remaining fields in declaration order;
     * desc_en_US, desc_zh_CN and desc_zh_TW are adjacent Strings, so mixing them up compiles
     * without error.
     */
    public CatDetail(Long id, String childCategories, String createBy, String createTime, Integer deleted, String desc_en_US, String desc_zh_CN, String desc_zh_TW, Integer display, String pid, String parentId, String remarks, String updateBy, String updateTime) {
        this.id = id;
        this.childCategories = childCategories;
        this.createBy = createBy;
        this.createTime = createTime;
        this.deleted = deleted;
        this.desc_en_US = desc_en_US;
        this.desc_zh_CN = desc_zh_CN;
        this.desc_zh_TW = desc_zh_TW;
        this.display = display;
        this.pid = pid;
        this.parentId = parentId;
        this.remarks = remarks;
        this.updateBy = updateBy;
        this.updateTime = updateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChildCategories() {
        return childCategories;
    }

    public void setChildCategories(String childCategories) {
        this.childCategories = childCategories;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getDeleted() {
        return deleted;
    }

    public void setDeleted(Integer deleted) {
        this.deleted = deleted;
    }

    public String getDesc_en_US() {
        return desc_en_US;
    }

    /**
     * Each localized description has its own setter; setting one language leaves the others
     * unchanged.
     */
    public void setDesc_en_US(String desc_en_US) {
        this.desc_en_US = desc_en_US;
    }

    public String getDesc_zh_CN() {
        return desc_zh_CN;
    }

    public void setDesc_zh_CN(String desc_zh_CN) {
        this.desc_zh_CN = desc_zh_CN;
    }

    public String getDesc_zh_TW() {
        return desc_zh_TW;
    }

    public void setDesc_zh_TW(String desc_zh_TW) {
        this.desc_zh_TW = desc_zh_TW;
    }

    public Integer getDisplay() {
        return display;
    }

    public void setDisplay(Integer display) {
        this.display = display;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

}
