/*
 * Maps CAdProductLinkList objects to the keyless table CAD_PRODUCT_LINK_LIST through greenDAO's
 * AbstractDao. createTable and dropTable are static DDL helpers on a SQLiteDatabase. bindValues
 * fills a prepared statement from an entity, and the two readEntity variants read the three
 * columns back, into a new object or an existing one. Column positions are shared by the DDL, the
 * bind indexes 1 to 3, the cursor offsets 0 to 2 and the Properties ordinals, and these must
 * change together. Because the key type is Void, readKey, getKey and updateKeyAfterInsert all
 * return null.
 */
package com.oblenor.android.lorrevo.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CAD_PRODUCT_LINK_LIST".
 */
public class CAdProductLinkListDao extends AbstractDao<CAdProductLinkList, Void> {

    public static final String TABLENAME = "CAD_PRODUCT_LINK_LIST";

    public CAdProductLinkListDao(DaoConfig config) {
        super(config);
    }
    
    public CAdProductLinkListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No key is declared, so nothing prevents duplicate rows; ORDER is quoted because it is an
        // SQL keyword.
        db.execSQL("CREATE TABLE " + constraint + "'CAD_PRODUCT_LINK_LIST' (" + //
                "'CAD_CODE' TEXT," + // 0: CAdCode
                "'P_CODE' TEXT," + // 1: pCode
                "'ORDER' INTEGER);"); // 2: order
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CAD_PRODUCT_LINK_LIST'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CAdProductLinkList entity) {
        // Fields that are null are left unbound, so clearing first prevents a reused statement
        // from writing a previous entity's value in their place.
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
            stmt.bindLong(3, order);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so nothing is read and null is returned.
        return null;
    }    

    @Override
    public CAdProductLinkList readEntity(Cursor cursor, int offset) {
        CAdProductLinkList entity = new CAdProductLinkList( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // CAdCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pCode
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // order
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CAdProductLinkList entity, int offset) {
        // Fills the given entity in place; a NULL column overwrites the field with null.
        entity.setCAdCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrder(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    @Override
    protected Void updateKeyAfterInsert(CAdProductLinkList entity, long rowId) {
        // The generated rowId is discarded because the entity has no key field.
        return null;
    }
    
    @Override
    public Void getKey(CAdProductLinkList entity) {
        // With a null key, operations keyed by entity identity have nothing to use.
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    

    /**
     * Properties of entity CAdProductLinkList.<br/>
     */
    public static class Properties {
        /**
         * The false argument marks each property as non-key, in line with the keyless table.
         */
        public final static Property CAdCode = new Property(0, String.class, "CAdCode", false, "CAD_CODE");
        public final static Property PCode = new Property(1, String.class, "pCode", false, "P_CODE");
        public final static Property Order = new Property(2, Integer.class, "order", false, "ORDER");
    }
}
