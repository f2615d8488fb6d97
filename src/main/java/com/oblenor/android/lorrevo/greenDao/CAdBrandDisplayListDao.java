/*
 * Maps CAdBrandDisplayList objects to the keyless CAD_BRAND_DISPLAY_LIST table through greenDAO's
 * AbstractDao. bindValues writes the three fields into statement parameters 1 to 3, and the
 * readEntity pair rebuilds or refills an entity from cursor columns offset to offset+2. The key
 * methods each return null because the table has no key column.
 */
package com.oblenor.android.lorrevo.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class CAdBrandDisplayListDao extends AbstractDao<CAdBrandDisplayList, Void> {

    public static final String TABLENAME = "CAD_BRAND_DISPLAY_LIST";

    public CAdBrandDisplayListDao(DaoConfig config) {
        super(config);
    }

    public CAdBrandDisplayListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Quoting lets the SQL keyword ORDER serve as the third column name; no column is unique,
        // so duplicate rows are allowed.
        db.execSQL("CREATE TABLE " + constraint + "'CAD_BRAND_DISPLAY_LIST' (" +
                "'CAD_CODE' TEXT," + // 0: CAdCode
                "'BRAND_CODE' TEXT," + // 1: brandCode
                "'ORDER' INTEGER);"); // 2: order
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CAD_BRAND_DISPLAY_LIST'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CAdBrandDisplayList entity) {
        // Resets all three parameters to NULL, so any null field is stored as NULL rather than as
        // a value left from an earlier bind.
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
            // The Integer order is widened to long; parameter 3 holds column ordinal 2.
            stmt.bindLong(3, order);
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public CAdBrandDisplayList readEntity(Cursor cursor, int offset) {
        // With offset 3, CAdCode comes from cursor column 3 and order from column 5; NULL columns
        // become null.
        CAdBrandDisplayList entity = new CAdBrandDisplayList(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // CAdCode
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // brandCode
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // order
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CAdBrandDisplayList entity, int offset) {
        // Overwrites all three fields of the passed instance, including with null.
        entity.setCAdCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBrandCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrder(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
    }

    @Override
    protected Void updateKeyAfterInsert(CAdBrandDisplayList entity, long rowId) {
        // There is no key column, so the row id from the insert is discarded.
        return null;
    }

    @Override
    public Void getKey(CAdBrandDisplayList entity) {
        return null;
    }

    /**
     * Ordinals 0 to 2 must match the column order in createTable; false marks that none is a
     * primary key.
     */
    public static class Properties {
        public static final Property CAdCode = new Property(0, String.class, "CAdCode", false, "CAD_CODE");
        public static final Property BrandCode = new Property(1, String.class, "brandCode", false, "BRAND_CODE");
        public static final Property Order = new Property(2, Integer.class, "order", false, "ORDER");
    }
}
