// Stand-in for greenDAO's WhereCondition.PropertyCondition under its shortened name b.a.a.d.h
// (served greenDAO 1.3.7).
package b.a.a.d;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.WhereCondition;

public class h extends WhereCondition.PropertyCondition {

    /** A condition with one placeholder ("=?"); its value is set on the built query. */
    public h(Property property, String op) {
        super(property, op, (Object) null);
    }
}
