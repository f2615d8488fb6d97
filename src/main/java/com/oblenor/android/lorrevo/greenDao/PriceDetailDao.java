/*
 * Maps PriceDetail objects to rows of the PRICE_DETAIL SQLite table through the greenDAO base
 * class AbstractDao, using a Long key stored in the _id column. createTable and dropTable manage
 * the schema. bindValues writes an entity into a prepared statement, and readKey and the two
 * readEntity forms turn a cursor row back into a key or an entity. All of these, and the
 * Properties table, depend on one column order: Properties ordinal n is cursor column offset + n
 * and statement parameter n + 1. A column added or moved therefore has to change in every one of
 * these places together. After an insert, updateKeyAfterInsert copies the row id that SQLite
 * assigned into the entity.
 */
package com.oblenor.android.lorrevo.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "PRICE_DETAIL".
*/
public class PriceDetailDao extends AbstractDao<PriceDetail, Long> {

    /**
     * Table name used by the base class. It must match the name quoted in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "PRICE_DETAIL";

    /**
     * Builds the DAO from the base-class configuration alone, without a session.
     */
    public PriceDetailDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the one-argument form, but it also passes the DaoSession on to AbstractDao.
     */
    public PriceDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement gains "IF NOT EXISTS ", so running it against a
        // database that already has the table does nothing. With false, SQLite raises an error in
        // that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id carries a constraint; INTEGER PRIMARY KEY makes it SQLite's row id. Prices,
        // times and remarks are TEXT, so SQL comparisons and ORDER BY on them are string
        // comparisons: '10' sorts before '9'. DELETED, the two flag columns and UNITFACTOR are
        // INTEGER. The trailing comments give each column's ordinal, which readEntity and
        // Properties must follow.
        db.execSQL("CREATE TABLE " + constraint + "'PRICE_DETAIL' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'CAT' TEXT," + // 1: cat
                "'CAT_VER' TEXT," + // 2: catVer
                "'CREATE_BY' TEXT," + // 3: createBy
                "'CREATE_TIME' TEXT," + // 4: createTime
                "'CURRENCY' TEXT," + // 5: currency
                "'DELETED' INTEGER," + // 6: deleted
                "'END_TIME' TEXT," + // 7: endTime
                "'END_TIME_STR' TEXT," + // 8: endTimeStr
                "'EID' TEXT," + // 9: eid
                "'IS_GIVE_AWAY_PRICE' INTEGER," + // 10: isGiveAwayPrice
                "'IS_TPR_PRICE' INTEGER," + // 11: isTprPrice
                "'OLD_PRICE' TEXT," + // 12: oldPrice
                "'PCODE' TEXT," + // 13: pcode
                "'PRICE' TEXT," + // 14: price
                "'REMARKS' TEXT," + // 15: remarks
                "'START_TIME' TEXT," + // 16: startTime
                "'START_TIME_STR' TEXT," + // 17: startTimeStr
                "'UNIT' TEXT," + // 18: unit
                "'UNIT_PRICE' TEXT," + // 19: unitPrice
                "'UNITFACTOR' INTEGER," + // 20: unitfactor
                "'UPDATED' TEXT," + // 21: updated
                "'UPDATE_TIME' TEXT," + // 22: updateTime
                "'MMBR_PRICE' TEXT);"); // 23: mmbrPrice
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is a no-op; with false, SQLite
        // reports an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PRICE_DETAIL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PriceDetail entity) {
        // The statement can be reused from one entity to the next, and null fields below are
        // skipped rather than bound. Clearing first means a skipped parameter is NULL, not the
        // previous entity's value. For example, if one row had remarks "x" and the next has null
        // remarks, the clear keeps "x" from being written again.
        stmt.clearBindings();
 
        // Parameter 1 is _id. When id is null the parameter stays NULL, and on insert SQLite picks
        // a fresh row id for the INTEGER PRIMARY KEY. A set id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cat = entity.getCat();
        if (cat != null) {
            stmt.bindString(2, cat);
        }
 
        String catVer = entity.getCatVer();
        if (catVer != null) {
            stmt.bindString(3, catVer);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(4, createBy);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
 
        String currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(6, currency);
        }
 
        // Integer fields are widened to long for bindLong and read back with getInt. A deleted
        // value of 1 is stored and returned as 1.
        Integer deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(7, deleted);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(8, endTime);
        }
 
        String endTimeStr = entity.getEndTimeStr();
        if (endTimeStr != null) {
            stmt.bindString(9, endTimeStr);
        }
 
        String eid = entity.getEid();
        if (eid != null) {
            stmt.bindString(10, eid);
        }
 
        // The flag fields are plain Integers here, so any int value is stored. No check limits
        // them to 0 or 1.
        Integer isGiveAwayPrice = entity.getIsGiveAwayPrice();
        if (isGiveAwayPrice != null) {
            stmt.bindLong(11, isGiveAwayPrice);
        }
 
        Integer isTprPrice = entity.getIsTprPrice();
        if (isTprPrice != null) {
            stmt.bindLong(12, isTprPrice);
        }
 
        String oldPrice = entity.getOldPrice();
        if (oldPrice != null) {
            stmt.bindString(13, oldPrice);
        }
 
        String pcode = entity.getPcode();
        if (pcode != null) {
            stmt.bindString(14, pcode);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(15, price);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(16, remarks);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(17, startTime);
        }
 
        String startTimeStr = entity.getStartTimeStr();
        if (startTimeStr != null) {
            stmt.bindString(18, startTimeStr);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(19, unit);
        }
 
        String unitPrice = entity.getUnitPrice();
        if (unitPrice != null) {
            stmt.bindString(20, unitPrice);
        }
 
        Integer unitfactor = entity.getUnitfactor();
        if (unitfactor != null) {
            stmt.bindLong(21, unitfactor);
        }
 
        String updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindString(22, updated);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(23, updateTime);
        }
 
        // Last parameter: ordinal 23 plus one gives parameter 24, matching MMBR_PRICE as the 24th
        // column.
        String mmbrPrice = entity.getMmbrPrice();
        if (mmbrPrice != null) {
            stmt.bindString(24, mmbrPrice);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, at offset. A NULL there yields null
        // rather than whatever getLong returns for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public PriceDetail readEntity(Cursor cursor, int offset) {
        // Passes the columns to the constructor in ordinal order. isNull is checked for each one,
        // so SQL NULL becomes Java null instead of 0 or an empty value. offset lets the row start
        // at a later column of a wider cursor: with offset 3, id is read from column 3 and
        // mmbrPrice from column 26.
        PriceDetail entity = new PriceDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cat
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // catVer
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // createBy
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // currency
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // deleted
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // endTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // endTimeStr
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // eid
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // isGiveAwayPrice
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // isTprPrice
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // oldPrice
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // pcode
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // price
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // remarks
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // startTime
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // startTimeStr
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // unit
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // unitPrice
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // unitfactor
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // updated
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // updateTime
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // mmbrPrice
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PriceDetail entity, int offset) {
        // Refills an existing instance in the same column order and writes every field, including
        // null for NULL columns. Nothing from the instance's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCat(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCatVer(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateBy(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCurrency(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeleted(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setEndTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEndTimeStr(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsGiveAwayPrice(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setIsTprPrice(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setOldPrice(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPcode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPrice(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRemarks(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setStartTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setStartTimeStr(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUnit(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUnitPrice(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setUnitfactor(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setUpdated(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setUpdateTime(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setMmbrPrice(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(PriceDetail entity, long rowId) {
        // rowId is the id SQLite returned for the insert. Because _id is the row id, this is the
        // stored key, and it is returned to the base class as the entity's key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(PriceDetail entity) {
        // Returns null both for a null entity and for an entity whose id is still null, for
        // example one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returns true. PriceDetail has setters for every column, which updateKeyAfterInsert and
        // the in-place readEntity use.
        return true;
    }

    /**
     * Properties of entity PriceDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are: ordinal, Java type, field name, primary-key flag and column name. Id is
         * the only property flagged as the primary key. Each ordinal must equal the cursor offset
         * that readEntity uses for that column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cat = new Property(1, String.class, "cat", false, "CAT");
        public final static Property CatVer = new Property(2, String.class, "catVer", false, "CAT_VER");
        public final static Property CreateBy = new Property(3, String.class, "createBy", false, "CREATE_BY");
        public final static Property CreateTime = new Property(4, String.class, "createTime", false, "CREATE_TIME");
        public final static Property Currency = new Property(5, String.class, "currency", false, "CURRENCY");
        /**
         * Integer properties correspond to the INTEGER columns and the getInt reads. All other
         * non-key properties are String and map to TEXT.
         */
        public final static Property Deleted = new Property(6, Integer.class, "deleted", false, "DELETED");
        public final static Property EndTime = new Property(7, String.class, "endTime", false, "END_TIME");
        public final static Property EndTimeStr = new Property(8, String.class, "endTimeStr", false, "END_TIME_STR");
        public final static Property Eid = new Property(9, String.class, "eid", false, "EID");
        public final static Property IsGiveAwayPrice = new Property(10, Integer.class, "isGiveAwayPrice", false, "IS_GIVE_AWAY_PRICE");
        public final static Property IsTprPrice = new Property(11, Integer.class, "isTprPrice", false, "IS_TPR_PRICE");
        public final static Property OldPrice = new Property(12, String.class, "oldPrice", false, "OLD_PRICE");
        public final static Property Pcode = new Property(13, String.class, "pcode", false, "PCODE");
        public final static Property Price = new Property(14, String.class, "price", false, "PRICE");
        public final static Property Remarks = new Property(15, String.class, "remarks", false, "REMARKS");
        public final static Property StartTime = new Property(16, String.class, "startTime", false, "START_TIME");
        public final static Property StartTimeStr = new Property(17, String.class, "startTimeStr", false, "START_TIME_STR");
        public final static Property Unit = new Property(18, String.class, "unit", false, "UNIT");
        public final static Property UnitPrice = new Property(19, String.class, "unitPrice", false, "UNIT_PRICE");
        public final static Property Unitfactor = new Property(20, Integer.class, "unitfactor", false, "UNITFACTOR");
        public final static Property Updated = new Property(21, String.class, "updated", false, "UPDATED");
        public final static Property UpdateTime = new Property(22, String.class, "updateTime", false, "UPDATE_TIME");
        /**
         * Highest ordinal, 23, so the table has 24 properties in total, the same number as the
         * columns in createTable.
         */
        public final static Property MmbrPrice = new Property(23, String.class, "mmbrPrice", false, "MMBR_PRICE");
    }

}
