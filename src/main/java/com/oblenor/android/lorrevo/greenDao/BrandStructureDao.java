/*
 * Maps BrandStructure objects to rows of a three-column SQLite table through greenDAO's
 * AbstractDao, keyed by a Long id. createTable and dropTable manage the schema. bindValues writes
 * an entity's fields into an insert or update statement, and the two readEntity methods read them
 * back from a cursor. Every method and the Properties class share the same column positions (id 0,
 * brandStruct 1, brandCode 2), so changing a column in one place means changing it in all of them.
 */
package com.oblenor.android.lorrevo.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "BRAND_STRUCTURE".
*/
public class BrandStructureDao extends AbstractDao<BrandStructure, Long> {

    public static final String TABLENAME = "BRAND_STRUCTURE";

    public BrandStructureDao(DaoConfig config) {
        super(config);
    }

    public BrandStructureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS 'BRAND_STRUCTURE'
        // (...), so calling it when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'BRAND_STRUCTURE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'BRAND_STRUCT' TEXT," + // 1: brandStruct
                "'BRAND_CODE' TEXT);"); // 2: brandCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'BRAND_STRUCTURE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, BrandStructure entity) {
        // The same statement can be reused for several entities. Clearing it first makes every
        // field skipped below go in as NULL rather than keep the previous entity's value. Bind
        // indexes are 1-based, one above the column position.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String brandStruct = entity.getBrandStruct();
        if (brandStruct != null) {
            stmt.bindString(2, brandStruct);
        }
 
        String brandCode = entity.getBrandCode();
        if (brandCode != null) {
            stmt.bindString(3, brandCode);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the id column holds NULL, otherwise the key read at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public BrandStructure readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor row; with offset 3, id is read
        // from column 3, brandStruct from 4 and brandCode from 5, and each NULL becomes null.
        BrandStructure entity = new BrandStructure( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // brandStruct
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // brandCode
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BrandStructure entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBrandStruct(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBrandCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(BrandStructure entity, long rowId) {
        // A null id was left unbound on insert, so SQLite chose the row id; writing it back gives
        // the object the key of its new row for later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(BrandStructure entity) {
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
     * Properties of entity BrandStructure.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position and must agree with createTable, bindValues
         * and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BrandStruct = new Property(1, String.class, "brandStruct", false, "BRAND_STRUCT");
        public final static Property BrandCode = new Property(2, String.class, "brandCode", false, "BRAND_CODE");
    }

}
