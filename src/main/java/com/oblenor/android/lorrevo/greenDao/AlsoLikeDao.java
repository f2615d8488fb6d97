/*
 * Maps AlsoLike entities to the three-column SQLite table ALSO_LIKE for greenDAO's AbstractDao.
 * bindValues writes id, pcode and alsoLikeCode as parameters 1 to 3, and the readEntity methods
 * read them back from cursor offset + 0 to + 2, so the schema, the bind indexes and Properties
 * must keep one order. Unlike AllProductDetailDao, it keeps no session and does not override
 * attachEntity.
 */
package com.oblenor.android.lorrevo.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ALSO_LIKE".
*/
public class AlsoLikeDao extends AbstractDao<AlsoLike, Long> {

    /**
     * Repeated literally in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "ALSO_LIKE";

    public AlsoLikeDao(DaoConfig config) {
        super(config);
    }

    public AlsoLikeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY is SQLite's rowid, so an insert with no id gets a key chosen by
        // SQLite; the other two columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "'ALSO_LIKE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'PCODE' TEXT," + // 1: pcode
                "'ALSO_LIKE_CODE' TEXT);"); // 2: alsoLikeCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ALSO_LIKE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, AlsoLike entity) {
        // Clearing first makes any null field below store NULL instead of an older bound value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so SQLite assigns the key, which updateKeyAfterInsert then
        // copies into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String pcode = entity.getPcode();
        if (pcode != null) {
            stmt.bindString(2, pcode);
        }
 
        String alsoLikeCode = entity.getAlsoLikeCode();
        if (alsoLikeCode != null) {
            stmt.bindString(3, alsoLikeCode);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public AlsoLike readEntity(Cursor cursor, int offset) {
        // isNull checks keep SQL NULL as Java null for all three columns, including the key.
        AlsoLike entity = new AlsoLike( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pcode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // alsoLikeCode
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AlsoLike entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPcode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAlsoLikeCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(AlsoLike entity, long rowId) {
        // The returned rowid equals _id, for example 5 for the fifth row inserted into an empty
        // table.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(AlsoLike entity) {
        // Yields null both for a null entity and for an entity not yet inserted.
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
     * Properties of entity AlsoLike.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 equal the cursor offsets used in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Pcode = new Property(1, String.class, "pcode", false, "PCODE");
        public final static Property AlsoLikeCode = new Property(2, String.class, "alsoLikeCode", false, "ALSO_LIKE_CODE");
    }

}
