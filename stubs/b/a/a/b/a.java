// Stand-in for greenDAO's IdentityScope under its shortened name b.a.a.b.a: hands each call on to
// the served de.greenrobot.dao.identityscope.IdentityScope.
package b.a.a.b;

import de.greenrobot.dao.identityscope.IdentityScope;

public class a<K, T> {

    private final IdentityScope<K, T> scope;

    a(IdentityScope<K, T> scope) {
        this.scope = scope;
    }

    public static <K, T> a<K, T> of(IdentityScope<K, T> scope) {
        return scope == null ? null : new a<K, T>(scope);
    }

    /** clear */
    public void a() {
        scope.clear();
    }

    /** reserveRoom */
    public void a(int count) {
        scope.reserveRoom(count);
    }

    /** lock */
    public void b() {
        scope.lock();
    }

    /** unlock */
    public void c() {
        scope.unlock();
    }
}
