// Stand-in for greenDAO's Query under its shortened name b.a.a.d.c: wraps the served
// de.greenrobot.dao.query.Query, which does the work.
package b.a.a.d;

import de.greenrobot.dao.query.Query;

import java.util.List;

public class c<T> {

    private final Query<T> query;

    c(Query<T> query) {
        this.query = query;
    }

    /** forCurrentThread */
    public c<T> b() {
        return new c<T>(query.forCurrentThread());
    }

    /** setParameter */
    public void a(int index, Object parameter) {
        query.setParameter(index, parameter);
    }

    /** list */
    public List<T> c() {
        return query.list();
    }
}
