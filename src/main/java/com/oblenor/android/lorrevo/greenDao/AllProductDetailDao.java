/*
 * Maps AllProductDetail entities to rows of the SQLite table ALL_PRODUCT_DETAIL through greenDAO's
 * AbstractDao, which calls these overridden hooks. createTable and dropTable manage the schema,
 * bindValues writes an entity into a statement, and readKey and the two readEntity methods rebuild
 * entities from a cursor. One column order ties them together: column n is bound as parameter n +
 * 1, read at cursor offset + n, and described by the Properties entry with ordinal n. Entities
 * this DAO attaches receive the session passed to the constructor.
 */
package com.oblenor.android.lorrevo.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ALL_PRODUCT_DETAIL".
*/
public class AllProductDetailDao extends AbstractDao<AllProductDetail, Long> {

    /**
     * The same table name is written literally inside the SQL of createTable and dropTable, so a
     * rename has to change all three.
     */
    public static final String TABLENAME = "ALL_PRODUCT_DETAIL";

    /**
     * Set only by the two-argument constructor and handed to every entity in attachEntity; it
     * stays null when the one-argument constructor is used.
     */
    private DaoSession daoSession;

    /**
     * Builds the DAO without a session, so attachEntity later gives entities a null session.
     */
    public AllProductDetailDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps the session as well as passing it to AbstractDao, because attachEntity needs it.
     */
    public AllProductDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table is not an error; with
        // false, SQLite throws because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The order of the columns here fixes every cursor offset and bind index used below: _id
        // is 0 and EN__US__ID is 28. Because _id is an INTEGER PRIMARY KEY, it is SQLite's rowid,
        // so an insert with no id gets a key chosen by SQLite. Only the last three columns are NOT
        // NULL, matching the three primitive long fields.
        db.execSQL("CREATE TABLE " + constraint + "'ALL_PRODUCT_DETAIL' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'BASE_PCODE' TEXT," + // 1: basePcode
                "'BRAND_CODE' TEXT," + // 2: brandCode
                "'CREATE_BY' TEXT," + // 3: createBy
                "'CREATE_TIME' TEXT," + // 4: createTime
                "'DELETED' INTEGER," + // 5: deleted
                "'ERP_CAT_CODE' TEXT," + // 6: erpCatCode
                "'ERP_PRODUCT_TYPE' TEXT," + // 7: erpProductType
                "'EID' TEXT," + // 8: eid
                "'ITEM_UNIT' TEXT," + // 9: itemUnit
                "'MAX_ORDER' INTEGER," + // 10: maxOrder
                "'OFFLINE_DATE' TEXT," + // 11: offlineDate
                "'OFFLINE_DATE_STR' TEXT," + // 12: offlineDateStr
                "'ONLINE_DATE' TEXT," + // 13: onlineDate
                "'ONLINE_DATE_STR' TEXT," + // 14: onlineDateStr
                "'OWN_BRAND_ICON' INTEGER," + // 15: ownBrandIcon
                "'OWN_BRAND_RRP' INTEGER," + // 16: ownBrandRRP
                "'PCODE' TEXT," + // 17: pcode
                "'PRODUCT_FORMAT' TEXT," + // 18: productFormat
                "'PROM_ID' TEXT," + // 19: promId
                "'REMARKS' TEXT," + // 20: remarks
                "'UNIT' TEXT," + // 21: unit
                "'UNIT_PRICE' TEXT," + // 22: unitPrice
                "'UPDATE_BY' TEXT," + // 23: updateBy
                "'UPDATE_TIME' TEXT," + // 24: updateTime
                "'VARIANT_TYPE' TEXT," + // 25: variantType
                "'ZH__TW__ID' INTEGER NOT NULL," + // 26: zh_TW_Id
                "'ZH__CN__ID' INTEGER NOT NULL," + // 27: zh_CN_Id
                "'EN__US__ID' INTEGER NOT NULL);"); // 28: en_US_Id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ALL_PRODUCT_DETAIL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, AllProductDetail entity) {
        // Resets every parameter to NULL, so a field skipped below for being null stores NULL
        // rather than a value left over from an earlier bind on the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so the insert gets NULL for _id and SQLite assigns the next
        // rowid, which updateKeyAfterInsert copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String basePcode = entity.getBasePcode();
        if (basePcode != null) {
            stmt.bindString(2, basePcode);
        }
 
        String brandCode = entity.getBrandCode();
        if (brandCode != null) {
            stmt.bindString(3, brandCode);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(4, createBy);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
 
        // Integer fields are widened to long for bindLong and come back through getInt in
        // readEntity.
        Integer deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(6, deleted);
        }
 
        String erpCatCode = entity.getErpCatCode();
        if (erpCatCode != null) {
            stmt.bindString(7, erpCatCode);
        }
 
        String erpProductType = entity.getErpProductType();
        if (erpProductType != null) {
            stmt.bindString(8, erpProductType);
        }
 
        String eid = entity.getEid();
        if (eid != null) {
            stmt.bindString(9, eid);
        }
 
        String itemUnit = entity.getItemUnit();
        if (itemUnit != null) {
            stmt.bindString(10, itemUnit);
        }
 
        Integer maxOrder = entity.getMaxOrder();
        if (maxOrder != null) {
            stmt.bindLong(11, maxOrder);
        }
 
        String offlineDate = entity.getOfflineDate();
        if (offlineDate != null) {
            stmt.bindString(12, offlineDate);
        }
 
        String offlineDateStr = entity.getOfflineDateStr();
        if (offlineDateStr != null) {
            stmt.bindString(13, offlineDateStr);
        }
 
        String onlineDate = entity.getOnlineDate();
        if (onlineDate != null) {
            stmt.bindString(14, onlineDate);
        }
 
        String onlineDateStr = entity.getOnlineDateStr();
        if (onlineDateStr != null) {
            stmt.bindString(15, onlineDateStr);
        }
 
        Integer ownBrandIcon = entity.getOwnBrandIcon();
        if (ownBrandIcon != null) {
            stmt.bindLong(16, ownBrandIcon);
        }
 
        Integer ownBrandRRP = entity.getOwnBrandRRP();
        if (ownBrandRRP != null) {
            stmt.bindLong(17, ownBrandRRP);
        }
 
        String pcode = entity.getPcode();
        if (pcode != null) {
            stmt.bindString(18, pcode);
        }
 
        String productFormat = entity.getProductFormat();
        if (productFormat != null) {
            stmt.bindString(19, productFormat);
        }
 
        String promId = entity.getPromId();
        if (promId != null) {
            stmt.bindString(20, promId);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(21, remarks);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(22, unit);
        }
 
        String unitPrice = entity.getUnitPrice();
        if (unitPrice != null) {
            stmt.bindString(23, unitPrice);
        }
 
        String updateBy = entity.getUpdateBy();
        if (updateBy != null) {
            stmt.bindString(24, updateBy);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(25, updateTime);
        }
 
        String variantType = entity.getVariantType();
        if (variantType != null) {
            stmt.bindString(26, variantType);
        }
 
        // The three language ids are primitive longs and are always bound, with no null check,
        // which is why their columns can be NOT NULL. Parameter index is column index + 1:
        // zh_TW_Id at column 26 binds as 27.
        stmt.bindLong(27, entity.getZh_TW_Id());
 
        stmt.bindLong(28, entity.getZh_CN_Id());
 
        stmt.bindLong(29, entity.getEn_US_Id());
    }

    @Override
    protected void attachEntity(AllProductDetail entity) {
        // Gives each entity attached by this DAO the session passed to the constructor, or null if
        // there was none.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. The offset is where this entity's columns begin in the row,
        // so a cursor whose columns start elsewhere can still be read.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public AllProductDetail readEntity(Cursor cursor, int offset) {
        // Passes all 29 columns in schema order to the entity constructor. Each nullable column is
        // checked with isNull first, so an SQL NULL becomes Java null instead of a zero or empty
        // default: a NULL MAX_ORDER gives maxOrder null, not 0. The last three columns are read
        // without a check because the schema declares them NOT NULL.
        AllProductDetail entity = new AllProductDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // basePcode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // brandCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // createBy
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createTime
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // deleted
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // erpCatCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // erpProductType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // eid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // itemUnit
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // maxOrder
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // offlineDate
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // offlineDateStr
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // onlineDate
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // onlineDateStr
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // ownBrandIcon
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // ownBrandRRP
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // pcode
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // productFormat
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // promId
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // remarks
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // unit
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // unitPrice
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // updateBy
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // updateTime
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // variantType
            cursor.getLong(offset + 26), // zh_TW_Id
            cursor.getLong(offset + 27), // zh_CN_Id
            cursor.getLong(offset + 28) // en_US_Id
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AllProductDetail entity, int offset) {
        // Refills an existing instance instead of creating one. Every one of the 29 fields is
        // overwritten, so a NULL column clears the old value to null. It uses the same offsets as
        // the constructing readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBasePcode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBrandCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateBy(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeleted(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setErpCatCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setErpProductType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setItemUnit(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMaxOrder(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setOfflineDate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOfflineDateStr(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOnlineDate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOnlineDateStr(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOwnBrandIcon(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setOwnBrandRRP(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setPcode(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setProductFormat(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPromId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setRemarks(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setUnit(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setUnitPrice(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setUpdateBy(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setUpdateTime(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setVariantType(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // No null checks for these three, matching the NOT NULL columns and the primitive setters.
        entity.setZh_TW_Id(cursor.getLong(offset + 26));
        entity.setZh_CN_Id(cursor.getLong(offset + 27));
        entity.setEn_US_Id(cursor.getLong(offset + 28));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(AllProductDetail entity, long rowId) {
        // rowId is the rowid SQLite assigned on insert, and it is also the _id value because of
        // the INTEGER PRIMARY KEY alias. For example, inserting an entity with null id into an
        // empty table gives rowId 1, and the entity's id becomes 1.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(AllProductDetail entity) {
        // A null entity yields null rather than throwing; an entity that has never been inserted
        // also yields null, because its id is still null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update existing rows by key.
        return true;
    }

    /**
     * Properties of entity AllProductDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name. The
         * ordinal must equal the column offset used above: MaxOrder's 10 matches MAX_ORDER at
         * offset 10 and bind index 11. Only Id is flagged as the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BasePcode = new Property(1, String.class, "basePcode", false, "BASE_PCODE");
        public final static Property BrandCode = new Property(2, String.class, "brandCode", false, "BRAND_CODE");
        public final static Property CreateBy = new Property(3, String.class, "createBy", false, "CREATE_BY");
        public final static Property CreateTime = new Property(4, String.class, "createTime", false, "CREATE_TIME");
        public final static Property Deleted = new Property(5, Integer.class, "deleted", false, "DELETED");
        public final static Property ErpCatCode = new Property(6, String.class, "erpCatCode", false, "ERP_CAT_CODE");
        public final static Property ErpProductType = new Property(7, String.class, "erpProductType", false, "ERP_PRODUCT_TYPE");
        public final static Property Eid = new Property(8, String.class, "eid", false, "EID");
        public final static Property ItemUnit = new Property(9, String.class, "itemUnit", false, "ITEM_UNIT");
        public final static Property MaxOrder = new Property(10, Integer.class, "maxOrder", false, "MAX_ORDER");
        public final static Property OfflineDate = new Property(11, String.class, "offlineDate", false, "OFFLINE_DATE");
        public final static Property OfflineDateStr = new Property(12, String.class, "offlineDateStr", false, "OFFLINE_DATE_STR");
        public final static Property OnlineDate = new Property(13, String.class, "onlineDate", false, "ONLINE_DATE");
        public final static Property OnlineDateStr = new Property(14, String.class, "onlineDateStr", false, "ONLINE_DATE_STR");
        public final static Property OwnBrandIcon = new Property(15, Integer.class, "ownBrandIcon", false, "OWN_BRAND_ICON");
        public final static Property OwnBrandRRP = new Property(16, Integer.class, "ownBrandRRP", false, "OWN_BRAND_RRP");
        public final static Property Pcode = new Property(17, String.class, "pcode", false, "PCODE");
        public final static Property ProductFormat = new Property(18, String.class, "productFormat", false, "PRODUCT_FORMAT");
        public final static Property PromId = new Property(19, String.class, "promId", false, "PROM_ID");
        public final static Property Remarks = new Property(20, String.class, "remarks", false, "REMARKS");
        public final static Property Unit = new Property(21, String.class, "unit", false, "UNIT");
        public final static Property UnitPrice = new Property(22, String.class, "unitPrice", false, "UNIT_PRICE");
        public final static Property UpdateBy = new Property(23, String.class, "updateBy", false, "UPDATE_BY");
        public final static Property UpdateTime = new Property(24, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property VariantType = new Property(25, String.class, "variantType", false, "VARIANT_TYPE");
        /**
         * The primitive long.class here, unlike the boxed Long and Integer above, matches the
         * three NOT NULL columns. The column names, with their doubled underscores, must match
         * createTable exactly.
         */
        public final static Property Zh_TW_Id = new Property(26, long.class, "zh_TW_Id", false, "ZH__TW__ID");
        public final static Property Zh_CN_Id = new Property(27, long.class, "zh_CN_Id", false, "ZH__CN__ID");
        public final static Property En_US_Id = new Property(28, long.class, "en_US_Id", false, "EN__US__ID");
    }

}
