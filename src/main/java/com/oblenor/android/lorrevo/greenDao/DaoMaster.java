/*
 * Creates, drops and registers the 29 DAO tables of schema version 9, and hands out DaoSession
 * objects that share one database and DAO config map. The constructor registers each DAO class
 * with the base class, which builds the daoConfigMap that every newSession call passes on.
 * OpenHelper ties the SQLiteOpenHelper version to SCHEMA_VERSION and creates every table when a
 * database is first created. DevOpenHelper handles any version change by dropping every table and
 * recreating them, which discards all stored rows. The same DAO list appears in createAllTables,
 * dropAllTables and the constructor, so a new table must be added to all three.
 */
package com.oblenor.android.lorrevo.greenDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 9): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * SQLiteOpenHelper compares this value with the version stored in the database file; raising
     * it makes existing databases go through onUpgrade, which with DevOpenHelper wipes their data.
     */
    public static final int SCHEMA_VERSION = 9;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Tables are created one after another; with ifNotExists false, an already existing table
        // throws and the tables after it are not created.
        ProductRankListDao.createTable(db, ifNotExists);
        AlsoLikeDao.createTable(db, ifNotExists);
        BaseProductDao.createTable(db, ifNotExists);
        BrandStructureDao.createTable(db, ifNotExists);
        CatStructureDao.createTable(db, ifNotExists);
        BrandMapToProductDao.createTable(db, ifNotExists);
        CatMapToProductDao.createTable(db, ifNotExists);
        AllProductDetailDao.createTable(db, ifNotExists);
        Zh_TWDao.createTable(db, ifNotExists);
        Zh_CNDao.createTable(db, ifNotExists);
        En_USDao.createTable(db, ifNotExists);
        Prod_img_urlDao.createTable(db, ifNotExists);
        BrandDetailDao.createTable(db, ifNotExists);
        CatDetailDao.createTable(db, ifNotExists);
        TWLangPackDao.createTable(db, ifNotExists);
        USLangPackDao.createTable(db, ifNotExists);
        CNLangPackDao.createTable(db, ifNotExists);
        ImgURLDao.createTable(db, ifNotExists);
        PriceDetailDao.createTable(db, ifNotExists);
        HotProductDao.createTable(db, ifNotExists);
        TopProductDao.createTable(db, ifNotExists);
        NewProductDao.createTable(db, ifNotExists);
        CAdDao.createTable(db, ifNotExists);
        CAdProductDisplayListDao.createTable(db, ifNotExists);
        CAdCatDisplayListDao.createTable(db, ifNotExists);
        CAdBrandDisplayListDao.createTable(db, ifNotExists);
        CAdProductLinkListDao.createTable(db, ifNotExists);
        CAdBrandLinkListDao.createTable(db, ifNotExists);
        UserAddressDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // Mirrors createAllTables; DevOpenHelper passes true so that a table missing from an older
        // database does not stop the others from being dropped.
        ProductRankListDao.dropTable(db, ifExists);
        AlsoLikeDao.dropTable(db, ifExists);
        BaseProductDao.dropTable(db, ifExists);
        BrandStructureDao.dropTable(db, ifExists);
        CatStructureDao.dropTable(db, ifExists);
        BrandMapToProductDao.dropTable(db, ifExists);
        CatMapToProductDao.dropTable(db, ifExists);
        AllProductDetailDao.dropTable(db, ifExists);
        Zh_TWDao.dropTable(db, ifExists);
        Zh_CNDao.dropTable(db, ifExists);
        En_USDao.dropTable(db, ifExists);
        Prod_img_urlDao.dropTable(db, ifExists);
        BrandDetailDao.dropTable(db, ifExists);
        CatDetailDao.dropTable(db, ifExists);
        TWLangPackDao.dropTable(db, ifExists);
        USLangPackDao.dropTable(db, ifExists);
        CNLangPackDao.dropTable(db, ifExists);
        ImgURLDao.dropTable(db, ifExists);
        PriceDetailDao.dropTable(db, ifExists);
        HotProductDao.dropTable(db, ifExists);
        TopProductDao.dropTable(db, ifExists);
        NewProductDao.dropTable(db, ifExists);
        CAdDao.dropTable(db, ifExists);
        CAdProductDisplayListDao.dropTable(db, ifExists);
        CAdCatDisplayListDao.dropTable(db, ifExists);
        CAdBrandDisplayListDao.dropTable(db, ifExists);
        CAdProductLinkListDao.dropTable(db, ifExists);
        CAdBrandLinkListDao.dropTable(db, ifExists);
        UserAddressDao.dropTable(db, ifExists);
    }
    
    /**
     * The base class keeps db and the version. Each class registered here gets an entry in
     * daoConfigMap, which newSession hands to every DaoSession.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ProductRankListDao.class);
        registerDaoClass(AlsoLikeDao.class);
        registerDaoClass(BaseProductDao.class);
        registerDaoClass(BrandStructureDao.class);
        registerDaoClass(CatStructureDao.class);
        registerDaoClass(BrandMapToProductDao.class);
        registerDaoClass(CatMapToProductDao.class);
        registerDaoClass(AllProductDetailDao.class);
        registerDaoClass(Zh_TWDao.class);
        registerDaoClass(Zh_CNDao.class);
        registerDaoClass(En_USDao.class);
        registerDaoClass(Prod_img_urlDao.class);
        registerDaoClass(BrandDetailDao.class);
        registerDaoClass(CatDetailDao.class);
        registerDaoClass(TWLangPackDao.class);
        registerDaoClass(USLangPackDao.class);
        registerDaoClass(CNLangPackDao.class);
        registerDaoClass(ImgURLDao.class);
        registerDaoClass(PriceDetailDao.class);
        registerDaoClass(HotProductDao.class);
        registerDaoClass(TopProductDao.class);
        registerDaoClass(NewProductDao.class);
        registerDaoClass(CAdDao.class);
        registerDaoClass(CAdProductDisplayListDao.class);
        registerDaoClass(CAdCatDisplayListDao.class);
        registerDaoClass(CAdBrandDisplayListDao.class);
        registerDaoClass(CAdProductLinkListDao.class);
        registerDaoClass(CAdBrandLinkListDao.class);
        registerDaoClass(UserAddressDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // The no-argument form passes IdentityScopeType.Session as the type. Both forms share the same
        // db and daoConfigMap.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * type picks the session's identity scope: Session caches loaded entities by key within that
     * session, while None returns a fresh object on each load.
     */
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    

    /** Opens the database at the current schema version and creates all tables on first use. */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        /**
         * Passes SCHEMA_VERSION so Android can detect version changes. The class stays abstract
         * because it does not implement onUpgrade, which SQLiteOpenHelper requires of subclasses.
         */
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, DaoMaster.SCHEMA_VERSION);
        }

        /**
         * SQLiteOpenHelper calls this only when the database has no version yet, so false is
         * passed, since no tables should exist.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            DaoMaster.createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all tables on upgrade.
     */
    public static class DevOpenHelper extends OpenHelper {
        /**
         * Adds only an onUpgrade policy to OpenHelper; creation behaves the same.
         */
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            String message = "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables";
            // Drops with IF EXISTS, then rebuilds through onCreate. Opening a version 8 database
            // therefore runs onUpgrade(8, 9) and loses every stored row.
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }
}
