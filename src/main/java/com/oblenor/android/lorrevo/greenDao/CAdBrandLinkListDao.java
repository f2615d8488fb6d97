/*
 * Maps CAdBrandLinkList objects to rows of a three-column SQLite table that has no primary key, on
 * top of greenDAO's AbstractDao. The static createTable and dropTable run straight on a
 * SQLiteDatabase. bindValues writes an entity into a prepared statement, and the two readEntity
 * methods rebuild one from a cursor row. Each column position appears in four places: the CREATE
 * text, bind indexes 1 to 3, cursor offsets 0 to 2 and the Properties ordinals, so a column change
 * must touch all four. With a Void key type, every key method returns null.
 */
package com.oblenor.android.lorrevo.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CAD_BRAND_LINK_LIST".
 */
public class CAdBrandLinkListDao extends AbstractDao<CAdBrandLinkList, Void> {

    public static final String TABLENAME = "CAD_BRAND_LINK_LIST";

    public CAdBrandLinkListDao(DaoConfig config) {
        super(config);
    }
    
    public CAdBrandLinkListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ORDER is quoted because it is an SQL keyword; no column is a key, so identical rows can
        // be stored more than once.
        db.execSQL("CREATE TABLE " + constraint + "'CAD_BRAND_LINK_LIST' (" + //
                "'CAD_CODE' TEXT," + // 0: CAdCode
                "'BRAND_CODE' TEXT," + // 1: brandCode
                "'ORDER' INTEGER);"); // 2: order
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CAD_BRAND_LINK_LIST'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CAdBrandLinkList entity) {
        // Null fields are skipped rather than bound, so clearing first stops a value left by the
        // previous entity on this statement from reaching the row; a skipped parameter goes in as
        // NULL.
        stmt.clearBindings();
 
        String CAdCode = entity.getCAdCode();
        if (CAdCode != null) {
            stmt.bindString(1, CAdCode);
        }
 
        String brandCode = entity.getBrandCode();
        if (brandCode != null) {
            stmt.bindString(2, brandCode);
        }
 
        Integer order = entity.getOrder();
        if (order != null) {
            stmt.bindLong(3, order);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public CAdBrandLinkList readEntity(Cursor cursor, int offset) {
        CAdBrandLinkList entity = new CAdBrandLinkList( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // CAdCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // brandCode
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // order
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CAdBrandLinkList entity, int offset) {
        entity.setCAdCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBrandCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrder(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    @Override
    protected Void updateKeyAfterInsert(CAdBrandLinkList entity, long rowId) {
        // rowId is dropped because the entity has no key field to receive it.
        return null;
    }
    
    @Override
    public Void getKey(CAdBrandLinkList entity) {
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    

    /**
     * Properties of entity CAdBrandLinkList.<br/>
     */
    public static class Properties {
        /**
         * The false argument marks each property as not a primary key, matching the keyless table.
         */
        public final static Property CAdCode = new Property(0, String.class, "CAdCode", false, "CAD_CODE");
        public final static Property BrandCode = new Property(1, String.class, "brandCode", false, "BRAND_CODE");
        public final static Property Order = new Property(2, Integer.class, "order", false, "ORDER");
    }
}
