// Stand-in for greenDAO's AbstractDaoSession under its shortened name b.a.a.c_2: the served
// de.greenrobot.dao.AbstractDaoSession does the work.
package b.a.a;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoSession;

public class c_2 extends AbstractDaoSession {

    public c_2(SQLiteDatabase db) {
        super(db);
    }
}
