/*
 * Holds one ALSO_LIKE row as three nullable fields with getters and setters; AlsoLikeDao fills and
 * reads it by column order.
 */
package com.oblenor.android.lorrevo.greenDao;

/**
 * Entity mapped to table "ALSO_LIKE".
 */
public class AlsoLike {

    /**
     * Null until AlsoLikeDao's insert writes back the rowid SQLite assigned.
     */
    private Long id;
    private String pcode;
    private String alsoLikeCode;

    public AlsoLike() {
    }

    public AlsoLike(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the column order that AlsoLikeDao.readEntity reads.
     */
    public AlsoLike(Long id, String pcode, String alsoLikeCode) {
        this.id = id;
        this.pcode = pcode;
        this.alsoLikeCode = alsoLikeCode;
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

    public String getAlsoLikeCode() {
        return alsoLikeCode;
    }

    public void setAlsoLikeCode(String alsoLikeCode) {
        this.alsoLikeCode = alsoLikeCode;
    }

}
