// Stand-in for the shortened name g.g.a.a.a: an instrumentation SDK's hook (no public artifact).
// The instrumentation agent can't run here: its start-up call does nothing, and the click hooks
// (told when a click handler starts and ends) record nothing.
package g.g.a.a;

import android.app.Application;
import android.view.View;

public class a {
  public static void a(Application application) {}

  /** A click handler starts for this view. */
  public static void a(View view) {}

  /** The click handler ended. */
  public static void a() {}
}
