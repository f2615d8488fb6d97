/*
 * Maps CAdProductDisplayList objects to the keyless table CAD_PRODUCT_DISPLAY_LIST by extending
 * greenDAO's AbstractDao. The static createTable and dropTable issue DDL directly on a
 * SQLiteDatabase. bindValues turns an entity into statement parameters, and readEntity turns a
 * cursor row back into an entity, either a new one or an existing one. The positions CAD_CODE,
 * P_CODE and ORDER are shared by the DDL, bind indexes 1 to 3, cursor offsets 0 to 2 and the
 * Properties ordinals, so reordering one breaks the others. All key methods return null because
 * the key type is Void.
 */
package com.oblenor.android.lorrevo.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CAD_PRODUCT_DISPLAY_LIST".
 */
public class CAdProductDisplayListDao extends AbstractDao<CAdProductDisplayList, Void> {

    public static final String TABLENAME = "CAD_PRODUCT_DISPLAY_LIST";

    public CAdProductDisplayListDao(DaoConfig config) {
        super(config);
    }
    
    public CAdProductDisplayListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With no primary key or unique constraint, the same row can be inserted twice; ORDER is
        // quoted as an SQL keyword.
        db.execSQL("CREATE TABLE " + constraint + "'CAD_PRODUCT_DISPLAY_LIST' (" + //
                "'CAD_CODE' TEXT," + // 0: CAdCode
                "'P_CODE' TEXT," + // 1: pCode
                "'ORDER' INTEGER);"); // 2: order
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CAD_PRODUCT_DISPLAY_LIST'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CAdProductDisplayList entity) {
        // Null fields are not bound, so the reset makes them go in as NULL instead of keeping a
        // value bound for an earlier entity.
        stmt.clearBindings();
 
        String CAdCode = entity.getCAdCode();
        if (CAdCode != null) {
            stmt.bindString(1, CAdCode);
        }
 
        String pCode = entity.getPCode();
        if (pCode != null) {
            stmt.bindString(2, pCode);
        }
 
        Integer order = entity.getOrder();
        if (order != null) {
            // The Integer is unboxed and widened to long, so order 2 becomes 2L.
            stmt.bindLong(3, order);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column to read, so the key is null.
        return null;
    }    

    @Override
    public CAdProductDisplayList readEntity(Cursor cursor, int offset) {
        CAdProductDisplayList entity = new CAdProductDisplayList( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // CAdCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pCode
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // order
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CAdProductDisplayList entity, int offset) {
        entity.setCAdCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrder(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    @Override
    protected Void updateKeyAfterInsert(CAdProductDisplayList entity, long rowId) {
        // rowId is ignored because the entity has no key field.
        return null;
    }
    
    @Override
    public Void getKey(CAdProductDisplayList entity) {
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    

    /**
     * Properties of entity CAdProductDisplayList.<br/>
     */
    public static class Properties {
        /**
         * false marks each property as non-key; ordinals follow the column order of the DDL.
         */
        public final static Property CAdCode = new Property(0, String.class, "CAdCode", false, "CAD_CODE");
        public final static Property PCode = new Property(1, String.class, "pCode", false, "P_CODE");
        public final static Property Order = new Property(2, Integer.class, "order", false, "ORDER");
    }
}
