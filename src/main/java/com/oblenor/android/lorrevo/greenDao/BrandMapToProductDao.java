/*
 * Maps BrandMapToProduct entities to the three-column SQLite table BRAND_MAP_TO_PRODUCT for
 * greenDAO's AbstractDao. bindValues writes id, brandCode and brandToProductCode as parameters 1
 * to 3, and both readEntity methods read them from cursor offset + 0 to + 2. The schema in
 * createTable, these indexes and the Properties ordinals must keep that one order. The session
 * passed to the two-argument constructor goes only to AbstractDao; no entity is given it here.
 */
package com.oblenor.android.lorrevo.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "BRAND_MAP_TO_PRODUCT".
*/
public class BrandMapToProductDao extends AbstractDao<BrandMapToProduct, Long> {

    /**
     * Repeated literally in createTable and dropTable.
     */
    public static final String TABLENAME = "BRAND_MAP_TO_PRODUCT";

    public BrandMapToProductDao(DaoConfig config) {
        super(config);
    }

    public BrandMapToProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table is not an error; with false,
        // SQLite throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY is SQLite's rowid, so inserts without an id get a key assigned;
        // both code columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "'BRAND_MAP_TO_PRODUCT' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'BRAND_CODE' TEXT," + // 1: brandCode
                "'BRAND_TO_PRODUCT_CODE' TEXT);"); // 2: brandToProductCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'BRAND_MAP_TO_PRODUCT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, BrandMapToProduct entity) {
        // Clearing first makes a null field store NULL rather than a value bound for an earlier
        // entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so SQLite picks the key and updateKeyAfterInsert writes it
        // back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String brandCode = entity.getBrandCode();
        if (brandCode != null) {
            stmt.bindString(2, brandCode);
        }
 
        String brandToProductCode = entity.getBrandToProductCode();
        if (brandToProductCode != null) {
            stmt.bindString(3, brandToProductCode);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key at the given offset; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public BrandMapToProduct readEntity(Cursor cursor, int offset) {
        // The three constructor arguments follow column order, and each NULL column becomes a Java
        // null.
        BrandMapToProduct entity = new BrandMapToProduct( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // brandCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // brandToProductCode
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BrandMapToProduct entity, int offset) {
        // Overwrites all three fields of an existing instance, so NULL columns clear old values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBrandCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBrandToProductCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(BrandMapToProduct entity, long rowId) {
        // The SQLite rowid returned by the insert is also the _id value; for example, the first
        // insert into an empty table sets id to 1.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(BrandMapToProduct entity) {
        // Returns null for a null entity and for an entity whose id is still unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true lets AbstractDao update existing rows by key.
        return true;
    }

    /**
     * Properties of entity BrandMapToProduct.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 must stay equal to the column offsets in readEntity; only Id is flagged
         * as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BrandCode = new Property(1, String.class, "brandCode", false, "BRAND_CODE");
        public final static Property BrandToProductCode = new Property(2, String.class, "brandToProductCode", false, "BRAND_TO_PRODUCT_CODE");
    }

}
