// Stand-in for greenDAO's DaoConfig under its shortened name b.a.a.c.a_2: wraps the served
// de.greenrobot.dao.internal.DaoConfig (a final class), which does the work.
package b.a.a.c;

import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

public class a_2 {

    public final DaoConfig config;

    public a_2(DaoConfig config) {
        this.config = config;
    }

    /** clone */
    public a_2 a() {
        return new a_2(config.clone());
    }

    /** initIdentityScope */
    public void a(b.a.a.b.d type) {
        config.initIdentityScope(IdentityScopeType.valueOf(type.name()));
    }

    /** getIdentityScope */
    public b.a.a.b.a<?, ?> b() {
        return b.a.a.b.a.of(config.getIdentityScope());
    }
}
