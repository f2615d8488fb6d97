/*
 * Maps HotProduct objects to a HOT_PRODUCT table that has one TEXT column and no primary key. The
 * static createTable and dropTable run the DDL. The greenDAO base class calls bindValues to write
 * an entity and the readEntity overloads to turn a cursor row back into one. The three key methods
 * always return null, as the Void key type allows.
 */
package com.oblenor.android.lorrevo.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "HOT_PRODUCT".
*/
public class HotProductDao extends AbstractDao<HotProduct, Void> {

    public static final String TABLENAME = "HOT_PRODUCT";

    public HotProductDao(DaoConfig config) {
        super(config);
    }
    
    public HotProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS 'HOT_PRODUCT'
        // (...), so a repeat call on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'HOT_PRODUCT' (" + //
                "'HOT_PRODUCT_CODE' TEXT);"); // 0: hotProductCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HOT_PRODUCT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, HotProduct entity) {
        // A compiled SQLiteStatement keeps earlier bindings until cleared. Clearing first makes a
        // null code go in as SQL NULL instead of the previous entity's value. Bind index 1 is the
        // column at Properties ordinal 0.
        stmt.clearBindings();
 
        String hotProductCode = entity.getHotProductCode();
        if (hotProductCode != null) {
            stmt.bindString(1, hotProductCode);
        }
    }

    /** @inheritdoc */
    @Override
    public Void getKey(HotProduct entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public HotProduct readEntity(Cursor cursor, int offset) {
        // Reads the column at offset + 0, so a caller whose cursor holds other columns first can
        // pass the position where HOT_PRODUCT's columns begin.
        HotProduct entity = new HotProduct( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // hotProductCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HotProduct entity, int offset) {
        entity.setHotProductCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(HotProduct entity, long rowId) {
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }        

    /**
     * Properties of entity HotProduct.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property HotProductCode = new Property(0, String.class, "hotProductCode", false, "HOT_PRODUCT_CODE");
    }
}
