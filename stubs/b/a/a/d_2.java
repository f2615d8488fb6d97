// Stand-in for greenDAO's DaoException under its shortened name b.a.a.d_2 (served greenDAO 1.3.7).
package b.a.a;

import de.greenrobot.dao.DaoException;

public class d_2 extends DaoException {

    public d_2(String message) {
        super(message);
    }
}
