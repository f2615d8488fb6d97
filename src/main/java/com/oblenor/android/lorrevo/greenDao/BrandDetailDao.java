/*
 * Maps BrandDetail objects to the BRAND_DETAIL table through greenDAO's AbstractDao, keyed by a
 * Long held in the _id column. createTable and dropTable manage the schema, and bindValues copies
 * the fourteen fields into statement parameters. readKey and the two readEntity methods read them
 * back from a cursor row, and updateKeyAfterInsert writes the new row id into the entity. The
 * createTable column order, the parameter numbers, the cursor offsets, the BrandDetail constructor
 * and Properties all follow one sequence and must change together.
 */
package com.oblenor.android.lorrevo.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class BrandDetailDao extends AbstractDao<BrandDetail, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "BRAND_DETAIL";

    public BrandDetailDao(DaoConfig config) {
        super(config);
    }

    public BrandDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so the call can
        // run on a database that already has the table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declaring '_id' as INTEGER PRIMARY KEY makes it an alias of SQLite's rowid, so a row
        // inserted with a NULL id gets a rowid chosen by SQLite. All other columns are nullable
        // and have no constraints.
        db.execSQL("CREATE TABLE " + constraint + "'BRAND_DETAIL' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'CODE' TEXT," + // 1: code
                "'CREATE_BY' TEXT," + // 2: createBy
                "'CREATE_TIME' TEXT," + // 3: createTime
                "'DELETED' INTEGER," + // 4: deleted
                "'EID' TEXT," + // 5: eid
                "'IS_FAVOURITE' INTEGER," + // 6: isFavourite
                "'NAME_CN' TEXT," + // 7: nameCN
                "'NAME_TW' TEXT," + // 8: nameTW
                "'NAME_US' TEXT," + // 9: nameUS
                "'PID' TEXT," + // 10: pid
                "'REMARKS' TEXT," + // 11: remarks
                "'UPDATE_BY' TEXT," + // 12: updateBy
                "'UPDATE_TIME' TEXT);"); // 13: updateTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, dropping an absent table is not an error; dropping discards every
        // stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'BRAND_DETAIL'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, BrandDetail entity) {
        // Clears earlier bindings so each null field below leaves its parameter NULL; without
        // this, a reused statement would repeat the previous entity's value.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, which on insert lets SQLite choose the rowid; a set
        // id, such as 7, is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }

        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(3, createBy);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(4, createTime);
        }

        Integer deleted = entity.getDeleted();
        if (deleted != null) {
            // The Integer is widened to long for bindLong; parameter n holds column n-1, so
            // deleted at column 4 binds at parameter 5.
            stmt.bindLong(5, deleted);
        }

        String eid = entity.getEid();
        if (eid != null) {
            stmt.bindString(6, eid);
        }

        Integer isFavourite = entity.getIsFavourite();
        if (isFavourite != null) {
            stmt.bindLong(7, isFavourite);
        }

        String nameCN = entity.getNameCN();
        if (nameCN != null) {
            stmt.bindString(8, nameCN);
        }

        String nameTW = entity.getNameTW();
        if (nameTW != null) {
            stmt.bindString(9, nameTW);
        }

        String nameUS = entity.getNameUS();
        if (nameUS != null) {
            stmt.bindString(10, nameUS);
        }

        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(11, pid);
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
            // Parameter 14 is the last of the fourteen placeholders, one for each column.
            stmt.bindString(14, updateTime);
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0 without building an entity, and returns null when
        // that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BrandDetail readEntity(Cursor cursor, int offset) {
        // Passes columns offset+0 to offset+13 in constructor order; with offset 0, column 13 is
        // updateTime. The isNull checks keep NULL columns as null instead of 0 or an empty value.
        BrandDetail entity = new BrandDetail(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createBy
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // createTime
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // deleted
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // eid
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // isFavourite
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // nameCN
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // nameTW
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // nameUS
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // pid
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // remarks
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // updateBy
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // updateTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BrandDetail entity, int offset) {
        // Refills an existing instance, overwriting every field including id, and sets null
        // wherever a column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateBy(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeleted(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setEid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsFavourite(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setNameCN(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNameTW(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNameUS(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRemarks(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUpdateBy(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUpdateTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    @Override
    protected Long updateKeyAfterInsert(BrandDetail entity, long rowId) {
        // Copies the SQLite row id into the entity so the object carries the assigned key. For
        // example, an entity inserted with a null id that lands in row 42 gets id 42, and 42 is
        // returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BrandDetail entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Each entry gives the ordinal, Java type, field name, primary-key flag and column name. Only
     * Id is flagged as the key, and each ordinal equals the column's position in createTable.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Code = new Property(1, String.class, "code", false, "CODE");
        public static final Property CreateBy = new Property(2, String.class, "createBy", false, "CREATE_BY");
        public static final Property CreateTime = new Property(3, String.class, "createTime", false, "CREATE_TIME");
        public static final Property Deleted = new Property(4, Integer.class, "deleted", false, "DELETED");
        public static final Property Eid = new Property(5, String.class, "eid", false, "EID");
        public static final Property IsFavourite = new Property(6, Integer.class, "isFavourite", false, "IS_FAVOURITE");
        public static final Property NameCN = new Property(7, String.class, "nameCN", false, "NAME_CN");
        public static final Property NameTW = new Property(8, String.class, "nameTW", false, "NAME_TW");
        public static final Property NameUS = new Property(9, String.class, "nameUS", false, "NAME_US");
        public static final Property Pid = new Property(10, String.class, "pid", false, "PID");
        public static final Property Remarks = new Property(11, String.class, "remarks", false, "REMARKS");
        public static final Property UpdateBy = new Property(12, String.class, "updateBy", false, "UPDATE_BY");
        public static final Property UpdateTime = new Property(13, String.class, "updateTime", false, "UPDATE_TIME");
    }
}
