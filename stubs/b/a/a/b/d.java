// Stand-in for greenDAO's IdentityScopeType under its shortened name b.a.a.b.d; each constant
// names the served de.greenrobot.dao.identityscope.IdentityScopeType constant of the same name.
package b.a.a.b;

public enum d {
    Session, None
}
