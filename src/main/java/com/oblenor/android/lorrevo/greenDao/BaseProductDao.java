/*
 * Maps BaseProduct objects to rows of the keyless BASE_PRODUCT table through greenDAO's
 * AbstractDao. The static createTable and dropTable manage the schema. bindValues writes an
 * entity's five fields into a statement, and the two readEntity methods rebuild or refill an
 * entity from a cursor row. The CREATE statement, the bind parameter numbers, the cursor offsets
 * and Properties all follow one column order, so they must change together.
 */
package com.oblenor.android.lorrevo.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * The key type is Void because rows have no primary key column; readKey, getKey and
 * updateKeyAfterInsert each return null.
 */
public class BaseProductDao extends AbstractDao<BaseProduct, Void> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "BASE_PRODUCT";

    public BaseProductDao(DaoConfig config) {
        super(config);
    }

    public BaseProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table is not an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Identifiers are quoted so the SQL keyword ORDER can be used as a column name; every
        // column is nullable and none is a key.
        db.execSQL("CREATE TABLE " + constraint + "'BASE_PRODUCT' (" +
                "'BASE_PCODE' TEXT," + // 0: basePCode
                "'P_CODE' TEXT," + // 1: pCode
                "'P_IMG_URL' TEXT," + // 2: pImgUrl
                "'ORDER' INTEGER," + // 3: order
                "'MULTI_COLOR' INTEGER);"); // 4: multiColor
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'BASE_PRODUCT'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, BaseProduct entity) {
        // Resets every parameter to NULL first, so a null field below leaves its parameter NULL
        // rather than a value bound earlier on this statement.
        stmt.clearBindings();

        String basePCode = entity.getBasePCode();
        if (basePCode != null) {
            // Parameters are 1-based while column ordinals are 0-based, so column n binds at
            // parameter n+1; for example, pImgUrl at ordinal 2 binds at 3.
            stmt.bindString(1, basePCode);
        }

        String pCode = entity.getPCode();
        if (pCode != null) {
            stmt.bindString(2, pCode);
        }

        String pImgUrl = entity.getPImgUrl();
        if (pImgUrl != null) {
            stmt.bindString(3, pImgUrl);
        }

        Integer order = entity.getOrder();
        if (order != null) {
            stmt.bindLong(4, order);
        }

        Boolean multiColor = entity.getMultiColor();
        if (multiColor != null) {
            // Stored as INTEGER 1 or 0, and a null Boolean stays NULL, so the column holds three
            // states.
            stmt.bindLong(5, multiColor ? 1L : 0L);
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
    public BaseProduct readEntity(Cursor cursor, int offset) {
        // Entity column i is read at cursor column offset+i; with offset 5, basePCode comes from
        // column 5 and multiColor from column 9. The isNull checks keep SQL NULL as Java null
        // instead of 0 or false.
        return new BaseProduct(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // basePCode
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pCode
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pImgUrl
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // order
                cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0 // multiColor
        );
    }

    @Override
    public void readEntity(Cursor cursor, BaseProduct entity, int offset) {
        // Overwrites all five fields of the passed entity, and sets to null any field whose column
        // is NULL.
        entity.setBasePCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPImgUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrder(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        // Any nonzero stored value reads as true, so a 2 written by other code comes back as true.
        entity.setMultiColor(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
    }

    @Override
    protected Void updateKeyAfterInsert(BaseProduct entity, long rowId) {
        // There is no key column, so the new rowId is not stored on the entity.
        return null;
    }

    @Override
    public Void getKey(BaseProduct entity) {
        return null;
    }

    /**
     * Query metadata for each column: each ordinal must equal the column's position in createTable
     * and in the cursor reads, and false marks that none is a primary key.
     */
    public static class Properties {
        public static final Property BasePCode = new Property(0, String.class, "basePCode", false, "BASE_PCODE");
        public static final Property PCode = new Property(1, String.class, "pCode", false, "P_CODE");
        public static final Property PImgUrl = new Property(2, String.class, "pImgUrl", false, "P_IMG_URL");
        public static final Property Order = new Property(3, Integer.class, "order", false, "ORDER");
        public static final Property MultiColor = new Property(4, Boolean.class, "multiColor", false, "MULTI_COLOR");
    }
}
