package com.oblenor.android.lorrevo.greenDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the database at the current schema version and creates all tables on first use. */
public abstract class DaoMaster$OpenHelper extends SQLiteOpenHelper {

    public DaoMaster$OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        // SCHEMA_VERSION decides when SQLiteOpenHelper calls onCreate or onUpgrade.
        super(context, name, factory, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only for a database without a version yet, so tables are created without
        // IF NOT EXISTS.
        DaoMaster.createAllTables(db, false);
    }
}
