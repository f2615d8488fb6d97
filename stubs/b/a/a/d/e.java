// Stand-in for greenDAO's QueryBuilder under its shortened name b.a.a.d.e: the served
// de.greenrobot.dao.query.QueryBuilder does the work.
package b.a.a.d;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.List;

public class e<T> extends QueryBuilder<T> {

    public e(AbstractDao<T, ?> dao) {
        super(dao);
    }

    /** where */
    public e<T> a(WhereCondition cond, WhereCondition... condMore) {
        where(cond, condMore);
        return this;
    }

    /** orderAsc */
    public e<T> a(Property property) {
        orderAsc(property);
        return this;
    }

    /** build */
    public c<T> a() {
        return new c<T>(build());
    }

    /** list */
    public List<T> b() {
        return list();
    }
}
