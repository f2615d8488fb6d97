/*
 * Maps ImgURL objects to rows of the IMG_URL table through greenDAO's AbstractDao, keyed by a Long
 * in the _id column followed by three TEXT columns. The static createTable and dropTable manage
 * the table, and the base class calls the overrides to bind fields into prepared statements,
 * rebuild objects from cursor rows and store the row id assigned on insert. The column order is
 * repeated in createTable, the bind indexes, the cursor offsets and the Properties ordinals, and
 * all four must stay aligned.
 */
package com.oblenor.android.lorrevo.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "IMG_URL".
*/
public class ImgURLDao extends AbstractDao<ImgURL, Long> {

    public static final String TABLENAME = "IMG_URL";

    public ImgURLDao(DaoConfig config) {
        super(config);
    }

    public ImgURLDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the CREATE TABLE becomes a no-op on a database that already
        // contains the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is NOT NULL or UNIQUE, so several rows may share the same pcode and viewCode,
        // and any of the three text columns may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "'IMG_URL' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'PCODE' TEXT," + // 1: pcode
                "'VIEW_CODE' TEXT," + // 2: viewCode
                "'URL' TEXT);"); // 3: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'IMG_URL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ImgURL entity) {
        // The statement is reused, so it is cleared first; a null field is then skipped and its
        // parameter reads as NULL instead of keeping the previous entity's value, and a null id
        // lets SQLite assign a new row id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String pcode = entity.getPcode();
        if (pcode != null) {
            stmt.bindString(2, pcode);
        }
 
        String viewCode = entity.getViewCode();
        if (viewCode != null) {
            stmt.bindString(3, viewCode);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the key comes from that
        // column rather than from index 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ImgURL readEntity(Cursor cursor, int offset) {
        // Values go to the four-argument ImgURL constructor by position; with offset 2, id comes
        // from column 2, pcode from 3, viewCode from 4 and url from 5.
        ImgURL entity = new ImgURL( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pcode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // viewCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // url
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ImgURL entity, int offset) {
        // Refills an existing object; each field is overwritten, and a NULL column sets its field
        // to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPcode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setViewCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ImgURL entity, long rowId) {
        // rowId is the id SQLite assigned on insert; keeping it in the entity lets later updates
        // and deletes find the same row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ImgURL entity) {
        // A null result means either no entity or an entity whose id was never set.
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
     * Properties of entity ImgURL.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 equal the cursor offsets and createTable indexes above; only Id is
         * flagged as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Pcode = new Property(1, String.class, "pcode", false, "PCODE");
        public final static Property ViewCode = new Property(2, String.class, "viewCode", false, "VIEW_CODE");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
    }

}
