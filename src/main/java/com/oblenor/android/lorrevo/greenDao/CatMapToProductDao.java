/*
 * Maps CatMapToProduct objects to a three-column SQLite table that pairs a catCode with a
 * catToProductCode, keyed by a Long id, through greenDAO's AbstractDao. Entities are written with
 * bindValues, read with readEntity, and get their SQLite-assigned id through updateKeyAfterInsert.
 * The schema, bindings, cursor reads and Properties all share the positions id 0, catCode 1 and
 * catToProductCode 2.
 */
package com.oblenor.android.lorrevo.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CAT_MAP_TO_PRODUCT".
*/
public class CatMapToProductDao extends AbstractDao<CatMapToProduct, Long> {

    public static final String TABLENAME = "CAT_MAP_TO_PRODUCT";

    public CatMapToProductDao(DaoConfig config) {
        super(config);
    }

    public CatMapToProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Neither code column is UNIQUE or NOT NULL, so the table can hold duplicate or partly
        // empty pairs. Only '_id' gets a value from SQLite when NULL is inserted.
        db.execSQL("CREATE TABLE " + constraint + "'CAT_MAP_TO_PRODUCT' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'CAT_CODE' TEXT," + // 1: catCode
                "'CAT_TO_PRODUCT_CODE' TEXT);"); // 2: catToProductCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CAT_MAP_TO_PRODUCT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CatMapToProduct entity) {
        // Resets all parameters to NULL first, so a null code on this entity is stored as NULL
        // rather than as the value bound for an earlier one. Indexes are the column positions plus
        // one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String catCode = entity.getCatCode();
        if (catCode != null) {
            stmt.bindString(2, catCode);
        }
 
        String catToProductCode = entity.getCatToProductCode();
        if (catToProductCode != null) {
            stmt.bindString(3, catToProductCode);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public CatMapToProduct readEntity(Cursor cursor, int offset) {
        // With offset 2, id comes from cursor column 2, catCode from 3 and catToProductCode from
        // 4; each NULL column becomes null.
        CatMapToProduct entity = new CatMapToProduct( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // catCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // catToProductCode
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CatMapToProduct entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCatCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCatToProductCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CatMapToProduct entity, long rowId) {
        // Copies the row id returned by the insert into the entity so later updates and deletes
        // use it.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(CatMapToProduct entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity CatMapToProduct.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals and column names must match createTable, since queries use them to name
         * columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CatCode = new Property(1, String.class, "catCode", false, "CAT_CODE");
        public final static Property CatToProductCode = new Property(2, String.class, "catToProductCode", false, "CAT_TO_PRODUCT_CODE");
    }

}
