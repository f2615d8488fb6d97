package com.oblenor.android.lorrevo.object;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class CatDetail2 {
    private String id;
    private String childCategories;
    private String createBy;
    private String createTime;
    private Integer deleted;
    private String desc_en_US;
    private String desc_zh_CN;
    private String desc_zh_TW;
    private Integer display;
    private String pid;
    private String parentId;
    private String remarks;
    private String updateBy;
    private String updateTime;
    @Generated(hash = 2139369835)
    public CatDetail2(String id, String childCategories, String createBy,
            String createTime, Integer deleted, String desc_en_US,
            String desc_zh_CN, String desc_zh_TW, Integer display, String pid,
            String parentId, String remarks, String updateBy, String updateTime) {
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

    @Generated(hash = 597611186)
    public CatDetail2() {
    }

    @Generated(hash = 1840026600)
    public CatDetail2(String id) {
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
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
