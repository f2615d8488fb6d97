/*
 * Maps CNLangPack objects to the CNLANG_PACK SQLite table through greenDAO's AbstractDao: a Long
 * id in column 0 followed by sixteen TEXT columns. bindValues writes fields into insert or update
 * statements, readEntity builds or refills objects from a cursor, and updateKeyAfterInsert stores
 * the key SQLite assigns. The column order, from brandName and colorDesc through warnings, is
 * fixed and shared by the CREATE TABLE text, the bind indexes, the cursor offsets and the
 * Properties ordinals, so all four must change together.
 */
package com.oblenor.android.lorrevo.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CNLANG_PACK".
*/
public class CNLangPackDao extends AbstractDao<CNLangPack, Long> {

    /**
     * Same literal as in createTable and dropTable; renaming the table means changing all three.
     */
    public static final String TABLENAME = "CNLANG_PACK";

    /**
     * The DaoConfig supplies the database and statements that AbstractDao uses for this table.
     */
    public CNLangPackDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also links the DAO to a DaoSession; rows are read and written through the same methods
     * either way.
     */
    public CNLangPackDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS 'CNLANG_PACK', so
        // it does not fail when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Apart from the id, every column is TEXT with no NOT NULL, so each string field may be
        // stored as NULL. '_id' INTEGER PRIMARY KEY makes SQLite assign the id when NULL is
        // inserted there.
        db.execSQL("CREATE TABLE " + constraint + "'CNLANG_PACK' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'BRAND_NAME' TEXT," + // 1: brandName
                "'COLOR_DESC' TEXT," + // 2: colorDesc
                "'INFORMATIVE' TEXT," + // 3: informative
                "'INGREDIENTS' TEXT," + // 4: ingredients
                "'LANG' TEXT," + // 5: lang
                "'LONG_DESC' TEXT," + // 6: longDesc
                "'NAME' TEXT," + // 7: name
                "'PACK_SIZE' TEXT," + // 8: packSize
                "'PCODE' TEXT," + // 9: pcode
                "'PRODUCT_RANGE' TEXT," + // 10: productRange
                "'SHORT_DESC' TEXT," + // 11: shortDesc
                "'SKIN_TYPE' TEXT," + // 12: skinType
                "'STORAGE_CONDITION' TEXT," + // 13: storageCondition
                "'TARGET_MARKET' TEXT," + // 14: targetMarket
                "'USES' TEXT," + // 15: uses
                "'WARNINGS' TEXT);"); // 16: warnings
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS the statement fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CNLANG_PACK'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CNLangPack entity) {
        // Clearing resets every parameter to NULL before binding. Without it, a reused statement
        // would keep an earlier value for any field that is null on this entity and so skipped
        // below.
        stmt.clearBindings();
 
        // Parameter indexes run one above the column positions, from 1 for id to 17 for warnings.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(2, brandName);
        }
 
        String colorDesc = entity.getColorDesc();
        if (colorDesc != null) {
            stmt.bindString(3, colorDesc);
        }
 
        String informative = entity.getInformative();
        if (informative != null) {
            stmt.bindString(4, informative);
        }
 
        String ingredients = entity.getIngredients();
        if (ingredients != null) {
            stmt.bindString(5, ingredients);
        }
 
        // lang is bound as text at index 6 like the other fields; nothing here checks its value.
        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(6, lang);
        }
 
        String longDesc = entity.getLongDesc();
        if (longDesc != null) {
            stmt.bindString(7, longDesc);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
 
        String packSize = entity.getPackSize();
        if (packSize != null) {
            stmt.bindString(9, packSize);
        }
 
        // pcode at index 10 is plain text with no uniqueness rule in the table, so two rows can
        // share one.
        String pcode = entity.getPcode();
        if (pcode != null) {
            stmt.bindString(10, pcode);
        }
 
        String productRange = entity.getProductRange();
        if (productRange != null) {
            stmt.bindString(11, productRange);
        }
 
        String shortDesc = entity.getShortDesc();
        if (shortDesc != null) {
            stmt.bindString(12, shortDesc);
        }
 
        String skinType = entity.getSkinType();
        if (skinType != null) {
            stmt.bindString(13, skinType);
        }
 
        String storageCondition = entity.getStorageCondition();
        if (storageCondition != null) {
            stmt.bindString(14, storageCondition);
        }
 
        String targetMarket = entity.getTargetMarket();
        if (targetMarket != null) {
            stmt.bindString(15, targetMarket);
        }
 
        String uses = entity.getUses();
        if (uses != null) {
            stmt.bindString(16, uses);
        }
 
        String warnings = entity.getWarnings();
        if (warnings != null) {
            stmt.bindString(17, warnings);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the column at offset holds NULL, otherwise the id as a long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public CNLangPack readEntity(Cursor cursor, int offset) {
        // offset marks where this table's columns start in the cursor row; with offset 0, warnings
        // is read from column 16, and with offset 4 from column 20. isNull is checked for each
        // column, so NULL stays null instead of being read as a value.
        CNLangPack entity = new CNLangPack( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // brandName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // colorDesc
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // informative
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ingredients
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lang
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // longDesc
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // packSize
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pcode
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // productRange
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // shortDesc
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // skinType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // storageCondition
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // targetMarket
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // uses
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // warnings
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CNLangPack entity, int offset) {
        // Overwrites every field of the given object, id included, from the same columns as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBrandName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setColorDesc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInformative(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIngredients(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLang(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLongDesc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPackSize(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPcode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setProductRange(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setShortDesc(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSkinType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStorageCondition(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTargetMarket(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUses(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWarnings(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CNLangPack entity, long rowId) {
        // AbstractDao passes in the row id from the insert. Storing it as the id ties the object
        // to its new row for later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(CNLangPack entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Allows AbstractDao to update rows from existing CNLangPack objects.
        return true;
    }

    /**
     * Properties of entity CNLangPack.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each entry gives the column position, Java type, field name, primary-key flag and SQL
         * column name. QueryBuilder conditions built from these use the column name shown, so it
         * must match createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BrandName = new Property(1, String.class, "brandName", false, "BRAND_NAME");
        public final static Property ColorDesc = new Property(2, String.class, "colorDesc", false, "COLOR_DESC");
        public final static Property Informative = new Property(3, String.class, "informative", false, "INFORMATIVE");
        public final static Property Ingredients = new Property(4, String.class, "ingredients", false, "INGREDIENTS");
        public final static Property Lang = new Property(5, String.class, "lang", false, "LANG");
        public final static Property LongDesc = new Property(6, String.class, "longDesc", false, "LONG_DESC");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        public final static Property PackSize = new Property(8, String.class, "packSize", false, "PACK_SIZE");
        public final static Property Pcode = new Property(9, String.class, "pcode", false, "PCODE");
        public final static Property ProductRange = new Property(10, String.class, "productRange", false, "PRODUCT_RANGE");
        public final static Property ShortDesc = new Property(11, String.class, "shortDesc", false, "SHORT_DESC");
        public final static Property SkinType = new Property(12, String.class, "skinType", false, "SKIN_TYPE");
        public final static Property StorageCondition = new Property(13, String.class, "storageCondition", false, "STORAGE_CONDITION");
        public final static Property TargetMarket = new Property(14, String.class, "targetMarket", false, "TARGET_MARKET");
        public final static Property Uses = new Property(15, String.class, "uses", false, "USES");
        public final static Property Warnings = new Property(16, String.class, "warnings", false, "WARNINGS");
    }

}
