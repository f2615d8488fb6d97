/*
 * Maps UserAddress objects to and from the USER_ADDRESS SQLite table for greenDAO's AbstractDao
 * base class, which calls these hooks during inserts, updates, loads and refreshes. The same
 * column order is written four times: in createTable, in the bind indexes of bindValues, in the
 * cursor offsets of both readEntity methods and in the ordinals of Properties. All four must stay
 * aligned, because column N is bound at index N+1 and read at offset+N. Inserting without an id
 * lets SQLite choose the key, which updateKeyAfterInsert then copies back onto the entity.
 */
package com.oblenor.android.lorrevo.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "USER_ADDRESS".
*/
public class UserAddressDao extends AbstractDao<UserAddress, Long> {

    public static final String TABLENAME = "USER_ADDRESS";

    public UserAddressDao(DaoConfig config) {
        super(config);
    }

    public UserAddressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // '_id' is declared INTEGER PRIMARY KEY, which in SQLite makes it an alias of the rowid;
        // no other column has a NOT NULL constraint, so each of them can hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "'USER_ADDRESS' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'ADDRESS_ID' TEXT," + // 1: addressId
                "'CID' TEXT," + // 2: cid
                "'NAME' TEXT," + // 3: name
                "'TEL' TEXT," + // 4: tel
                "'FLOOR' TEXT," + // 5: floor
                "'ROOM' TEXT," + // 6: room
                "'BLOCK' TEXT," + // 7: block
                "'BUILDING' TEXT," + // 8: building
                "'ESTATE' TEXT," + // 9: estate
                "'STREET' TEXT," + // 10: street
                "'DISTRICT' TEXT," + // 11: district
                "'REGION' TEXT," + // 12: region
                "'IS_DEFAULT' INTEGER);"); // 13: isDefault
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL raise an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'USER_ADDRESS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UserAddress entity) {
        // The compiled statement is reused across entities, so earlier bindings are cleared first;
        // any field skipped below because it is null is then bound as NULL rather than keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When id is null, placeholder 1 stays NULL and SQLite assigns the next rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String addressId = entity.getAddressId();
        if (addressId != null) {
            stmt.bindString(2, addressId);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(3, cid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(5, tel);
        }
 
        String floor = entity.getFloor();
        if (floor != null) {
            stmt.bindString(6, floor);
        }
 
        String room = entity.getRoom();
        if (room != null) {
            stmt.bindString(7, room);
        }
 
        String block = entity.getBlock();
        if (block != null) {
            stmt.bindString(8, block);
        }
 
        String building = entity.getBuilding();
        if (building != null) {
            stmt.bindString(9, building);
        }
 
        String estate = entity.getEstate();
        if (estate != null) {
            stmt.bindString(10, estate);
        }
 
        String street = entity.getStreet();
        if (street != null) {
            stmt.bindString(11, street);
        }
 
        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(12, district);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(13, region);
        }
 
        Integer isDefault = entity.getIsDefault();
        // isDefault widens from Integer to long for bindLong; for example a value of 1 is stored
        // as the integer 1 in IS_DEFAULT, the 14th placeholder.
        if (isDefault != null) {
            stmt.bindLong(14, isDefault);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor: 0 for a plain query on
        // this table, and larger when other columns come first. The key is read from offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public UserAddress readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull before reading because getLong and getInt return
        // primitives that cannot represent NULL; for example with offset 3, IS_DEFAULT is read
        // from cursor column 16.
        UserAddress entity = new UserAddress( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // addressId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tel
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // floor
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // room
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // block
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // building
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // estate
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // street
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // district
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // region
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13) // isDefault
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserAddress entity, int offset) {
        // Overwrites every field of an existing instance, setting a field to null where its column
        // is NULL, so the object ends up matching the row exactly; the offsets match the other
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAddressId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFloor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRoom(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBlock(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBuilding(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEstate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStreet(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDistrict(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRegion(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsDefault(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(UserAddress entity, long rowId) {
        // Called after an insert with the rowid SQLite produced; storing it on the entity keeps
        // its id equal to _id, so getKey returns it for later keyed operations.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(UserAddress entity) {
        // A null entity yields a null key instead of a NullPointerException.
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
     * Properties of entity UserAddress.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 13 mirror the column order of createTable and the cursor offsets above. Id
         * is the only property flagged as primary key, and it maps to the column name _id rather
         * than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AddressId = new Property(1, String.class, "addressId", false, "ADDRESS_ID");
        public final static Property Cid = new Property(2, String.class, "cid", false, "CID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Tel = new Property(4, String.class, "tel", false, "TEL");
        public final static Property Floor = new Property(5, String.class, "floor", false, "FLOOR");
        public final static Property Room = new Property(6, String.class, "room", false, "ROOM");
        public final static Property Block = new Property(7, String.class, "block", false, "BLOCK");
        public final static Property Building = new Property(8, String.class, "building", false, "BUILDING");
        public final static Property Estate = new Property(9, String.class, "estate", false, "ESTATE");
        public final static Property Street = new Property(10, String.class, "street", false, "STREET");
        public final static Property District = new Property(11, String.class, "district", false, "DISTRICT");
        public final static Property Region = new Property(12, String.class, "region", false, "REGION");
        public final static Property IsDefault = new Property(13, Integer.class, "isDefault", false, "IS_DEFAULT");
    }

}
