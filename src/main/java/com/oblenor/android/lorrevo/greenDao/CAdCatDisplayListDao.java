/*
 * Maps CAdCatDisplayList objects to the keyless table CAD_CAT_DISPLAY_LIST through greenDAO's
 * AbstractDao. Table creation and removal are static calls on a SQLiteDatabase. Writing goes
 * through bindValues into a prepared statement, and reading goes through the two readEntity
 * methods. One builds a new entity and the other fills an existing one from the same cursor
 * offsets. The column order CAD_CODE, CAT_CODE, ORDER is repeated in the DDL, the 1-based bind
 * indexes, the 0-based cursor offsets and the Properties ordinals, and these must stay aligned.
 */
package com.oblenor.android.lorrevo.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CAD_CAT_DISPLAY_LIST".
 */
public class CAdCatDisplayListDao extends AbstractDao<CAdCatDisplayList, Void> {

    public static final String TABLENAME = "CAD_CAT_DISPLAY_LIST";

    public CAdCatDisplayListDao(DaoConfig config) {
        super(config);
    }
    
    public CAdCatDisplayListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No key or uniqueness is declared, so duplicate rows are allowed; ORDER needs quoting as
        // an SQL keyword.
        db.execSQL("CREATE TABLE " + constraint + "'CAD_CAT_DISPLAY_LIST' (" + //
                "'CAD_CODE' TEXT," + // 0: CAdCode
                "'CAT_CODE' TEXT," + // 1: catCode
                "'ORDER' INTEGER);"); // 2: order
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CAD_CAT_DISPLAY_LIST'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CAdCatDisplayList entity) {
        // A null field leaves its parameter unbound, so without this reset a reused statement
        // would carry the previous entity's value into this row instead of NULL.
        stmt.clearBindings();
 
        String CAdCode = entity.getCAdCode();
        if (CAdCode != null) {
            stmt.bindString(1, CAdCode);
        }
 
        String catCode = entity.getCatCode();
        if (catCode != null) {
            stmt.bindString(2, catCode);
        }
 
        Integer order = entity.getOrder();
        if (order != null) {
            // bindLong widens the Integer; for example, order 5 is stored as INTEGER 5.
            stmt.bindLong(3, order);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so the Void key is always null.
        return null;
    }    

    @Override
    public CAdCatDisplayList readEntity(Cursor cursor, int offset) {
        CAdCatDisplayList entity = new CAdCatDisplayList( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // CAdCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // catCode
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // order
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CAdCatDisplayList entity, int offset) {
        entity.setCAdCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCatCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Updates the passed entity in place, turning NULL columns into null fields rather than
        // keeping old values.
        entity.setOrder(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    @Override
    protected Void updateKeyAfterInsert(CAdCatDisplayList entity, long rowId) {
        // The insert row id has nowhere to go because the entity has no key field.
        return null;
    }
    
    @Override
    public Void getKey(CAdCatDisplayList entity) {
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    

    /**
     * Properties of entity CAdCatDisplayList.<br/>
     */
    public static class Properties {
        /**
         * The ordinals 0 to 2 equal the cursor offsets used in readEntity.
         */
        public final static Property CAdCode = new Property(0, String.class, "CAdCode", false, "CAD_CODE");
        public final static Property CatCode = new Property(1, String.class, "catCode", false, "CAT_CODE");
        public final static Property Order = new Property(2, Integer.class, "order", false, "ORDER");
    }
}
