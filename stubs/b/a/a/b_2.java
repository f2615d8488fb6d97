// Stand-in for greenDAO's AbstractDaoMaster under its shortened name b.a.a.b_2: the served
// de.greenrobot.dao.AbstractDaoMaster builds the configs; this keeps them under the shortened types.
package b.a.a;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import java.util.HashMap;
import java.util.Map;

public abstract class b_2 extends AbstractDaoMaster {

    protected final Map<Class<? extends a_2<?, ?>>, b.a.a.c.a_2> daoConfigMap =
            new HashMap<Class<? extends a_2<?, ?>>, b.a.a.c.a_2>();

    public b_2(SQLiteDatabase db, int schemaVersion) {
        super(db, schemaVersion);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void registerDaoClass(Class<? extends AbstractDao<?, ?>> daoClass) {
        super.registerDaoClass(daoClass);
        daoConfigMap.put((Class<? extends a_2<?, ?>>) daoClass, new b.a.a.c.a_2(super.daoConfigMap.get(daoClass)));
    }

    @Override
    public abstract c_2 newSession();

    public abstract c_2 newSession(b.a.a.b.d type);

    @Override
    public c_2 newSession(IdentityScopeType type) {
        return newSession(b.a.a.b.d.valueOf(type.name()));
    }
}
