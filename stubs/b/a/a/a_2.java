// Stand-in for greenDAO's AbstractDao under its shortened name b.a.a.a_2: the served
// de.greenrobot.dao.AbstractDao (greenDAO 1.3.7) does the work; this adds the shortened members.
package b.a.a;

import de.greenrobot.dao.AbstractDao;

public abstract class a_2<T, K> extends AbstractDao<T, K> {

    /** The config's identity scope under its shortened type (hides the library field). */
    protected b.a.a.b.a<K, T> identityScope;

    public a_2(b.a.a.c.a_2 config) {
        super(config.config);
        identityScope = b.a.a.b.a.of(super.identityScope);
    }

    public a_2(b.a.a.c.a_2 config, c_2 daoSession) {
        super(config.config, daoSession);
        identityScope = b.a.a.b.a.of(super.identityScope);
    }

    @Override
    public b.a.a.d.e<T> queryBuilder() {
        return new b.a.a.d.e<T>(this);
    }
}
