/*
 * Holds one product image URL row: a nullable id, a viewCode, a url, and a primitive
 * prod_img_url_Id that refers to an AllProductDetail by its id. The referenced object is loaded
 * lazily through a DaoSession. That session must be supplied through __setDaoSession before
 * getAllProductDetail can load anything. The cached object and the key it was loaded for are kept
 * together, so a changed key triggers a new load.
 */
package com.oblenor.android.lorrevo.greenDao;

import de.greenrobot.dao.DaoException;

/**
 * Entity mapped to table "PROD_IMG_URL".
 */
public class Prod_img_url {

    private Long id;
    private String viewCode;
    private String url;
    /**
     * This is a primitive long, so the reference can never be null. It is 0 when the no-argument
     * or id-only constructor is used.
     */
    private long prod_img_url_Id;

    public Prod_img_url() {
    }

    public Prod_img_url(Long id) {
        this.id = id;
    }

    public Prod_img_url(Long id, String viewCode, String url, long prod_img_url_Id) {
        this.id = id;
        this.viewCode = viewCode;
        this.url = url;
        this.prod_img_url_Id = prod_img_url_Id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public long getProd_img_url_Id() {
        return prod_img_url_Id;
    }

    public void setProd_img_url_Id(long prod_img_url_Id) {
        this.prod_img_url_Id = prod_img_url_Id;
    }

    private AllProductDetail allProductDetail;
    /**
     * The key that allProductDetail was loaded for. It stays null until the first resolution.
     */
    private Long allProductDetail__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /** To-one relationship, resolved on first access (and after the key changes) through the dao session. */
    public AllProductDetail getAllProductDetail() {
        long __key = this.prod_img_url_Id;
        // Loads only when a session exists and the key differs from the last one resolved. For
        // example, after resolving 7 and then changing the key to 9, the next call reloads.
        // Without a session, the cached value, possibly null, is returned.
        if (daoSession != null && (allProductDetail__resolvedKey == null || allProductDetail__resolvedKey != __key)) {
            AllProductDetail allProductDetailNew = daoSession.getAllProductDetailDao().load(__key);
            // The database load runs outside the lock. Only the object and its key are assigned
            // together under it, so they always stay consistent.
            synchronized (this) {
                allProductDetail = allProductDetailNew;
                allProductDetail__resolvedKey = __key;
            }
        }
        return allProductDetail;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setAllProductDetail(AllProductDetail allProductDetail) {
        if (allProductDetail == null) {
            // Null is rejected because the key is a primitive and cannot record "no reference".
            throw new DaoException("To-one property 'prod_img_url_Id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.allProductDetail = allProductDetail;
            // getId is unboxed into the primitive key, so the object passed in must already have a
            // non-null id.
            prod_img_url_Id = allProductDetail.getId();
            allProductDetail__resolvedKey = prod_img_url_Id;
        }
    }

}
