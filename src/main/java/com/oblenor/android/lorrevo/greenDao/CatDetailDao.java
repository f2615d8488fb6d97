/*
 * Maps CatDetail entities to and from rows of the CAT_DETAIL SQLite table, on top of greenDAO's
 * AbstractDao. createTable and dropTable issue the table's DDL. bindValues writes an entity's
 * fourteen fields into a prepared statement at parameters 1 to 14, and both readEntity methods
 * read them back from cursor columns offset+0 to offset+13 in the same order. The Properties
 * constants repeat that order, so the DDL, the binder, the readers and Properties must change
 * together. The _id column is the key: getKey and readKey return it, and updateKeyAfterInsert
 * copies the row id SQLite assigns back onto the entity.
 */
package com.oblenor.android.lorrevo.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CAT_DETAIL".
*/
public class CatDetailDao extends AbstractDao<CatDetail, Long> {

    /**
     * Must match the table name written literally in the createTable and dropTable SQL; renaming
     * one without the others breaks every query.
     */
    public static final String TABLENAME = "CAT_DETAIL";

    public CatDetailDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument form, but also passes the owning DaoSession to the base class.
     */
    public CatDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With true, an existing table is left alone instead of raising an SQL error;
        // OpenHelper.onCreate passes false.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes cursor indices 0 to 13 used by readEntity and Properties.
        // '_id' INTEGER PRIMARY KEY aliases SQLite's rowid, so an insert with a NULL id gets a
        // fresh row id. The desc columns are spelled with a double underscore, and Properties uses
        // the same spelling.
        db.execSQL("CREATE TABLE " + constraint + "'CAT_DETAIL' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'CHILD_CATEGORIES' TEXT," + // 1: childCategories
                "'CREATE_BY' TEXT," + // 2: createBy
                "'CREATE_TIME' TEXT," + // 3: createTime
                "'DELETED' INTEGER," + // 4: deleted
                "'DESC_EN__US' TEXT," + // 5: desc_en_US
                "'DESC_ZH__CN' TEXT," + // 6: desc_zh_CN
                "'DESC_ZH__TW' TEXT," + // 7: desc_zh_TW
                "'DISPLAY' INTEGER," + // 8: display
                "'PID' TEXT," + // 9: pid
                "'PARENT_ID' TEXT," + // 10: parentId
                "'REMARKS' TEXT," + // 11: remarks
                "'UPDATE_BY' TEXT," + // 12: updateBy
                "'UPDATE_TIME' TEXT);"); // 13: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With true, dropping a table that does not exist is not an error; DevOpenHelper passes
        // true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CAT_DETAIL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CatDetail entity) {
        // The statement is reused across entities and null fields are skipped below. Clearing
        // first makes each skipped slot bind as SQL NULL rather than keep the previous entity's
        // value.
        stmt.clearBindings();
 
        // Statement parameters are 1-based, one above the column index. A null id leaves parameter
        // 1 as NULL, so an insert lets SQLite choose the row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String childCategories = entity.getChildCategories();
        if (childCategories != null) {
            stmt.bindString(2, childCategories);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(3, createBy);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(4, createTime);
        }
 
        // The Integer fields deleted and display are widened to long for bindLong and are read
        // back with getInt.
        Integer deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(5, deleted);
        }
 
        String desc_en_US = entity.getDesc_en_US();
        if (desc_en_US != null) {
            stmt.bindString(6, desc_en_US);
        }
 
        String desc_zh_CN = entity.getDesc_zh_CN();
        if (desc_zh_CN != null) {
            stmt.bindString(7, desc_zh_CN);
        }
 
        String desc_zh_TW = entity.getDesc_zh_TW();
        if (desc_zh_TW != null) {
            stmt.bindString(8, desc_zh_TW);
        }
 
        Integer display = entity.getDisplay();
        if (display != null) {
            stmt.bindLong(9, display);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(10, pid);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(11, parentId);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(12, remarks);
        }
 
        String updateBy = entity.getUpdateBy();
        if (updateBy != null) {
            stmt.bindString(13, updateBy);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(14, updateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(CatDetail entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run UPDATE statements for this table.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public CatDetail readEntity(Cursor cursor, int offset) {
        // offset lets the row start partway into a wider cursor: with offset 3, id comes from
        // column 3 and updateTime from column 16. Each isNull check keeps SQL NULL as Java null
        // rather than 0 or an empty string.
        CatDetail entity = new CatDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // childCategories
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createBy
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // createTime
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // deleted
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // desc_en_US
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // desc_zh_CN
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // desc_zh_TW
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // display
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pid
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // parentId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // remarks
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // updateBy
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // updateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CatDetail entity, int offset) {
        // Fills an existing instance in place, using the same column order as the
        // constructor-based reader above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChildCategories(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateBy(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeleted(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDesc_en_US(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDesc_zh_CN(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDesc_zh_TW(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDisplay(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setPid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setParentId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRemarks(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUpdateBy(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUpdateTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, so a null _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CatDetail entity, long rowId) {
        // rowId is the id SQLite assigned on insert; storing it on the entity makes getKey return
        // it afterwards.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Properties of entity CatDetail.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; each
         * ordinal must equal the column's position in the DDL and cursor.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ChildCategories = new Property(1, String.class, "childCategories", false, "CHILD_CATEGORIES");
        public final static Property CreateBy = new Property(2, String.class, "createBy", false, "CREATE_BY");
        public final static Property CreateTime = new Property(3, String.class, "createTime", false, "CREATE_TIME");
        public final static Property Deleted = new Property(4, Integer.class, "deleted", false, "DELETED");
        public final static Property Desc_en_US = new Property(5, String.class, "desc_en_US", false, "DESC_EN__US");
        public final static Property Desc_zh_CN = new Property(6, String.class, "desc_zh_CN", false, "DESC_ZH__CN");
        public final static Property Desc_zh_TW = new Property(7, String.class, "desc_zh_TW", false, "DESC_ZH__TW");
        public final static Property Display = new Property(8, Integer.class, "display", false, "DISPLAY");
        public final static Property Pid = new Property(9, String.class, "pid", false, "PID");
        public final static Property ParentId = new Property(10, String.class, "parentId", false, "PARENT_ID");
        public final static Property Remarks = new Property(11, String.class, "remarks", false, "REMARKS");
        public final static Property UpdateBy = new Property(12, String.class, "updateBy", false, "UPDATE_BY");
        public final static Property UpdateTime = new Property(13, String.class, "updateTime", false, "UPDATE_TIME");
    }
}
