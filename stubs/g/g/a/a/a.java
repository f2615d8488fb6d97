// Stand-in for the shortened name g.g.a.a.a: an instrumentation SDK's hook (no public artifact).
// The instrumentation agent can't run here, so its start-up call does nothing.
package g.g.a.a;

import android.app.Application;

public class a {
  public static void a(Application application) {}
}
