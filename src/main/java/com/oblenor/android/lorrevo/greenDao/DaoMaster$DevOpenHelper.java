package com.oblenor.android.lorrevo.greenDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * WARNING: Drops all tables on upgrade.
 */
public class DaoMaster$DevOpenHelper extends DaoMaster$OpenHelper {
    public DaoMaster$DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String message = "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables";
        // Every table is dropped with ifExists true, then the current schema is rebuilt. All
        // stored rows are lost, whatever oldVersion and newVersion are.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
