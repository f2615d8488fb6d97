/*
 * Product-detail entity for the greenDAO library, holding one table row's scalar columns plus
 * links to three locale records and a list of image-URL records. Each to-one link is stored as a
 * primitive long foreign key and loaded lazily through the attached DaoSession, with a cached key
 * that tells whether the cached object still matches the current key. The to-many image list is
 * queried by this row's id on first access and cached until resetProd_img_url_Id clears it.
 * __setDaoSession must attach a session first; otherwise the relationship getters and delete,
 * refresh and update throw DaoException.
 */
package com.oblenor.android.lorrevo.greenDao;

import de.greenrobot.dao.DaoException;

import java.util.List;

/**
 * The session and DAO fields are transient, so Java serialization of an entity drops its
 * attachment, and it must be re-attached before lazy loading works again.
 */
public class AllProductDetail {

    /**
     * Nullable wrapper key; getProd_img_url_Id also passes it as the parent key when querying
     * image rows.
     */
    private Long id;

    private String basePcode;
    private String brandCode;
    private String createBy;
    private String createTime;
    private Integer deleted;
    private String eid;

    private String erpCatCode;
    private String erpProductType;
    private String itemUnit;
    private Integer maxOrder;

    private String offlineDate;
    private String offlineDateStr;
    private String onlineDate;
    private String onlineDateStr;

    private Integer ownBrandIcon;
    private Integer ownBrandRRP;
    private String pcode;
    private String productFormat;
    private String promId;
    private String remarks;
    private String unit;
    private String unitPrice;
    private String updateBy;
    private String updateTime;

    private String variantType;
    /**
     * The three foreign keys are primitive longs, so they default to 0 until set, and a getter
     * called on an unset key loads key 0.
     */
    private long zh_TW_Id;
    private long zh_CN_Id;
    private long en_US_Id;

    /**
     * Holds the last loaded object, valid only while zh_TW__resolvedKey equals zh_TW_Id.
     */
    private Zh_TW zh_TW;

    private Zh_CN zh_CN;

    private En_US en_US;

    /**
     * Null means not loaded yet; the getter fills it, and edits to the list are never written
     * back.
     */
    private List<Prod_img_url> prod_img_url_Id;

    /**
     * Null means the entity is detached; set only through __setDaoSession.
     */
    private transient DaoSession daoSession;

    /**
     * Derived from daoSession in __setDaoSession so the two always change together.
     */
    private transient AllProductDetailDao myDao;

    /**
     * Leaves every foreign key 0 and the entity detached.
     */
    public AllProductDetail() {
    }

    public AllProductDetail(Long id) {
        this.id = id;
    }

    /**
     * The parameter order differs from the field order (erpCatCode and erpProductType come before
     * eid), so callers must follow this list. Related objects are not set here and load on first
     * getter call.
     */
    public AllProductDetail(Long id, String basePcode, String brandCode,
                            String createBy, String createTime, Integer deleted, String erpCatCode,
                            String erpProductType, String eid, String itemUnit, Integer maxOrder,
                            String offlineDate, String offlineDateStr, String onlineDate, String onlineDateStr,
                            Integer ownBrandIcon, Integer ownBrandRRP, String pcode, String productFormat,
                            String promId, String remarks, String unit, String unitPrice, String updateBy,
                            String updateTime, String variantType, long zh_TW_Id, long zh_CN_Id, long en_US_Id) {
        this.id = id;
        this.basePcode = basePcode;
        this.brandCode = brandCode;
        this.createBy = createBy;
        this.createTime = createTime;
        this.deleted = deleted;
        this.erpCatCode = erpCatCode;
        this.erpProductType = erpProductType;
        this.eid = eid;
        this.itemUnit = itemUnit;
        this.maxOrder = maxOrder;
        this.offlineDate = offlineDate;
        this.offlineDateStr = offlineDateStr;
        this.onlineDate = onlineDate;
        this.onlineDateStr = onlineDateStr;
        this.ownBrandIcon = ownBrandIcon;
        this.ownBrandRRP = ownBrandRRP;
        this.pcode = pcode;
        this.productFormat = productFormat;
        this.promId = promId;
        this.remarks = remarks;
        this.unit = unit;
        this.unitPrice = unitPrice;
        this.updateBy = updateBy;
        this.updateTime = updateTime;
        this.variantType = variantType;
        this.zh_TW_Id = zh_TW_Id;
        this.zh_CN_Id = zh_CN_Id;
        this.en_US_Id = en_US_Id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBasePcode() {
        return basePcode;
    }

    public void setBasePcode(String basePcode) {
        this.basePcode = basePcode;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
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

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getErpCatCode() {
        return erpCatCode;
    }

    public void setErpCatCode(String erpCatCode) {
        this.erpCatCode = erpCatCode;
    }

    public String getErpProductType() {
        return erpProductType;
    }

    public void setErpProductType(String erpProductType) {
        this.erpProductType = erpProductType;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    public Integer getMaxOrder() {
        return maxOrder;
    }

    public void setMaxOrder(Integer maxOrder) {
        this.maxOrder = maxOrder;
    }

    public String getOfflineDate() {
        return offlineDate;
    }

    public void setOfflineDate(String offlineDate) {
        this.offlineDate = offlineDate;
    }

    public String getOfflineDateStr() {
        return offlineDateStr;
    }

    public void setOfflineDateStr(String offlineDateStr) {
        this.offlineDateStr = offlineDateStr;
    }

    public String getOnlineDate() {
        return onlineDate;
    }

    public void setOnlineDate(String onlineDate) {
        this.onlineDate = onlineDate;
    }

    public String getOnlineDateStr() {
        return onlineDateStr;
    }

    public void setOnlineDateStr(String onlineDateStr) {
        this.onlineDateStr = onlineDateStr;
    }

    public Integer getOwnBrandIcon() {
        return ownBrandIcon;
    }

    public void setOwnBrandIcon(Integer ownBrandIcon) {
        this.ownBrandIcon = ownBrandIcon;
    }

    public Integer getOwnBrandRRP() {
        return ownBrandRRP;
    }

    public void setOwnBrandRRP(Integer ownBrandRRP) {
        this.ownBrandRRP = ownBrandRRP;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public String getProductFormat() {
        return productFormat;
    }

    public void setProductFormat(String productFormat) {
        this.productFormat = productFormat;
    }

    public String getPromId() {
        return promId;
    }

    public void setPromId(String promId) {
        this.promId = promId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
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

    public String getVariantType() {
        return variantType;
    }

    public void setVariantType(String variantType) {
        this.variantType = variantType;
    }

    public long getZh_TW_Id() {
        return zh_TW_Id;
    }

    /**
     * The cached zh_TW is not cleared here; the getter sees the key mismatch and reloads. Example:
     * cached for 5, set to 7, next getZh_TW loads 7.
     */
    public void setZh_TW_Id(long zh_TW_Id) {
        this.zh_TW_Id = zh_TW_Id;
    }

    public long getZh_CN_Id() {
        return zh_CN_Id;
    }

    public void setZh_CN_Id(long zh_CN_Id) {
        this.zh_CN_Id = zh_CN_Id;
    }

    public long getEn_US_Id() {
        return en_US_Id;
    }

    public void setEn_US_Id(long en_US_Id) {
        this.en_US_Id = en_US_Id;
    }

    /**
     * Null until the first load or set, then the key the cached zh_TW belongs to.
     */
    private Long zh_TW__resolvedKey;

    /** To-one relationship, resolved on first access. */
    public Zh_TW getZh_TW() {
        // Copying the key to a local makes the check, the load and the recorded key use one value
        // even if the setter runs meanwhile.
        long __key = this.zh_TW_Id;
        // Loads on first access or after the key changed, e.g. resolvedKey 3 and zh_TW_Id 3
        // returns the cache, while 3 against 4 reloads.
        if (zh_TW__resolvedKey == null || !zh_TW__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Zh_TWDao targetDao = daoSession.getZh_TWDao();
            // Runs outside the lock, so the database read does not block other synchronized calls
            // on this entity.
            Zh_TW zh_TWNew = targetDao.load(__key);
            // Writing object and key under one lock keeps another thread from seeing a new key
            // paired with the old object.
            synchronized (this) {
                zh_TW = zh_TWNew;
                zh_TW__resolvedKey = __key;
            }
        }
        return zh_TW;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setZh_TW(Zh_TW zh_TW) {
        // Null is rejected because zh_TW_Id is a primitive long and cannot hold an absent key.
        if (zh_TW == null) {
            throw new DaoException(
                    "To-one property 'zh_TW_Id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.zh_TW = zh_TW;
            // Copies the target's id into the foreign key and marks it resolved, so the next
            // getter returns this object without a load.
            zh_TW_Id = zh_TW.getId();
            zh_TW__resolvedKey = zh_TW_Id;
        }
    }

    /**
     * Same resolved-key scheme as zh_TW__resolvedKey, applied to zh_CN.
     */
    private Long zh_CN__resolvedKey;

    /** To-one relationship, resolved on first access. */
    public Zh_CN getZh_CN() {
        long __key = this.zh_CN_Id;
        // Reloads only when nothing is cached yet or zh_CN_Id has changed since the last load.
        if (zh_CN__resolvedKey == null || !zh_CN__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Zh_CNDao targetDao = daoSession.getZh_CNDao();
            // If no row matches, a null result is cached with the key, so repeated calls return
            // null without querying again.
            Zh_CN zh_CNNew = targetDao.load(__key);
            synchronized (this) {
                zh_CN = zh_CNNew;
                zh_CN__resolvedKey = __key;
            }
        }
        return zh_CN;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setZh_CN(Zh_CN zh_CN) {
        // Rejected for the same reason as in setZh_TW: the foreign key is a primitive long.
        if (zh_CN == null) {
            throw new DaoException(
                    "To-one property 'zh_CN_Id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.zh_CN = zh_CN;
            zh_CN_Id = zh_CN.getId();
            zh_CN__resolvedKey = zh_CN_Id;
        }
    }

    /**
     * Same resolved-key scheme as the other two to-one links, applied to en_US.
     */
    private Long en_US__resolvedKey;

    /** To-one relationship, resolved on first access. */
    public En_US getEn_US() {
        long __key = this.en_US_Id;
        // A cached en_US is reused only while en_US_Id equals the key it was loaded for.
        if (en_US__resolvedKey == null || !en_US__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            En_USDao targetDao = daoSession.getEn_USDao();
            En_US en_USNew = targetDao.load(__key);
            synchronized (this) {
                en_US = en_USNew;
                en_US__resolvedKey = __key;
            }
        }
        return en_US;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setEn_US(En_US en_US) {
        if (en_US == null) {
            throw new DaoException(
                    "To-one property 'en_US_Id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.en_US = en_US;
            // Key and resolved key are set together so getEn_US treats this object as current.
            en_US_Id = en_US.getId();
            en_US__resolvedKey = en_US_Id;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Prod_img_url> getProd_img_url_Id() {
        // Checked once without the lock for speed, then again inside it.
        if (prod_img_url_Id == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Prod_img_urlDao targetDao = daoSession.getProd_img_urlDao();
            // Selects image rows whose parent key equals this entity's id.
            List<Prod_img_url> prod_img_url_IdNew = targetDao
                    ._queryAllProductDetail_Prod_img_url_Id(id);
            synchronized (this) {
                // If another thread stored a list while this one was querying, that list is kept
                // and this query's result is dropped, so all callers share one list object.
                if (prod_img_url_Id == null) {
                    prod_img_url_Id = prod_img_url_IdNew;
                }
            }
        }
        // Returns the cached list itself, so later changes to the image table show only after
        // resetProd_img_url_Id and another get.
        return prod_img_url_Id;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetProd_img_url_Id() {
        // Synchronized on the same monitor as the getter's publish step, so a reset cannot
        // interleave with storing a new list.
        prod_img_url_Id = null;
    }

    /**
     * Convenient call for the DAO's delete(Object).
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is null until a session is attached or after one is detached with null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for the DAO's refresh(Object).
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Overwrites this entity's fields with the values currently stored for its row.
        myDao.refresh(this);
    }

    /**
     * Convenient call for the DAO's update(Object).
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values back to this entity's row.
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity; cached relationship objects stay in place, but any
        // reload then throws.
        this.daoSession = daoSession;
        // The DAO is taken from the session so both fields always point at the same context.
        myDao = daoSession != null ? daoSession.getAllProductDetailDao() : null;
    }

}
