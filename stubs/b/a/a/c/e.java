// Stand-in for greenDAO's SqlUtils under its shortened name b.a.a.c.e (served greenDAO 1.3.7).
package b.a.a.c;

import de.greenrobot.dao.internal.SqlUtils;

public class e {

    /** appendColumns */
    public static StringBuilder a(StringBuilder builder, String tableAlias, String[] columns) {
        return SqlUtils.appendColumns(builder, tableAlias, columns);
    }

    /** appendColumnsEqValue */
    public static StringBuilder b(StringBuilder builder, String tableAlias, String[] columns) {
        return SqlUtils.appendColumnsEqValue(builder, tableAlias, columns);
    }
}
