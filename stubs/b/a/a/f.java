// Stand-in for greenDAO's Property under its shortened name b.a.a.f (served greenDAO 1.3.7).
package b.a.a;

import de.greenrobot.dao.Property;

public class f extends Property {

    public f(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        super(ordinal, type, name, primaryKey, columnName);
    }
}
