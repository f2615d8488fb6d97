/*
 * Maps NewProduct objects to a NEW_PRODUCT table with one TEXT column and no primary key.
 * createTable and dropTable are static and need only a database handle. Writes go through
 * bindValues, and reads go through the two readEntity overloads, which build a new entity or
 * refill a given one from the same column. With a Void key, getKey, readKey and
 * updateKeyAfterInsert always return null.
 */
package com.oblenor.android.lorrevo.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "NEW_PRODUCT".
*/
public class NewProductDao extends AbstractDao<NewProduct, Void> {

    public static final String TABLENAME = "NEW_PRODUCT";

    public NewProductDao(DaoConfig config) {
        super(config);
    }
    
    public NewProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // A true ifNotExists adds IF NOT EXISTS, so calling this when NEW_PRODUCT already exists
        // leaves the table and its rows untouched instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'NEW_PRODUCT' (" + //
                "'NEW_PRODUCT_CODE' TEXT);"); // 0: newProductCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'NEW_PRODUCT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, NewProduct entity) {
        // Bindings on a reused SQLiteStatement persist until cleared, so without this a null code
        // would be stored as the prior entity's value; a null leaves parameter 1 unbound, which
        // SQLite stores as NULL.
        stmt.clearBindings();
 
        String newProductCode = entity.getNewProductCode();
        if (newProductCode != null) {
            stmt.bindString(1, newProductCode);
        }
    }

    /** @inheritdoc */
    @Override
    public Void getKey(NewProduct entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public NewProduct readEntity(Cursor cursor, int offset) {
        // Reads the column at offset + 0, matching the ordinal 0 in Properties; a null column
        // gives a null code rather than an empty string.
        NewProduct entity = new NewProduct( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // newProductCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NewProduct entity, int offset) {
        entity.setNewProductCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(NewProduct entity, long rowId) {
        // The rowId SQLite returns is dropped, since NewProduct has no key field to store it in.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }        

    /**
     * Properties of entity NewProduct.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property NewProductCode = new Property(0, String.class, "newProductCode", false, "NEW_PRODUCT_CODE");
    }
}
