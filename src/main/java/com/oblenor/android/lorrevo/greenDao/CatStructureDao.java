/*
 * Maps CatStructure objects to rows of the CAT_STRUCTURE table through greenDAO's AbstractDao,
 * keyed by a Long stored in the _id column. The static createTable and dropTable manage the table
 * itself, while the overridden methods are called by the base class: bindValues fills the prepared
 * statements it runs for writes, readKey and the two readEntity methods turn cursor rows back into
 * objects, and updateKeyAfterInsert writes the generated row id into the entity. Column positions
 * are shared by convention: index n in createTable, cursor offset + n when reading, parameter n +
 * 1 when binding and ordinal n in Properties all name the same column, so a new column must be
 * added in every place in the same order.
 */
package com.oblenor.android.lorrevo.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CAT_STRUCTURE".
*/
public class CatStructureDao extends AbstractDao<CatStructure, Long> {

    public static final String TABLENAME = "CAT_STRUCTURE";

    public CatStructureDao(DaoConfig config) {
        super(config);
    }

    public CatStructureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CAT_STRUCTURE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'CAT_STRUCT' TEXT," + // 1: catStruct
                "'CAT_CODE' TEXT);"); // 2: catCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CAT_STRUCTURE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CatStructure entity) {
        // The statement is reused, so it is cleared first: a null field below is simply not bound,
        // and after the clear that parameter is NULL rather than the previous entity's value. A
        // null id therefore stores NULL in the INTEGER PRIMARY KEY column, which makes SQLite
        // choose a new row id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String catStruct = entity.getCatStruct();
        if (catStruct != null) {
            stmt.bindString(2, catStruct);
        }
 
        String catCode = entity.getCatCode();
        if (catCode != null) {
            stmt.bindString(3, catCode);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the key is read from offset
        // + 0 even when other columns come before it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public CatStructure readEntity(Cursor cursor, int offset) {
        // Arguments follow the CatStructure constructor's positional order; with offset 3, id
        // comes from column 3, catStruct from 4 and catCode from 5.
        CatStructure entity = new CatStructure( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // catStruct
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // catCode
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CatStructure entity, int offset) {
        // Refills an existing object instead of creating one; every field is overwritten, and a
        // NULL column sets its field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCatStruct(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCatCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CatStructure entity, long rowId) {
        // rowId is the id SQLite assigned on insert; storing it lets later updates and deletes of
        // the same object find its row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(CatStructure entity) {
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
     * Properties of entity CatStructure.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; the
         * ordinals equal the cursor offsets and createTable indexes above.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CatStruct = new Property(1, String.class, "catStruct", false, "CAT_STRUCT");
        public final static Property CatCode = new Property(2, String.class, "catCode", false, "CAT_CODE");
    }

}
