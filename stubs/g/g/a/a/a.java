// Stand-in for the click-tracking agent's hook g.g.a.a.a (an analytics agent that can't run
// here): it is told when a click handler starts and ends, and records nothing.
package g.g.a.a;

import android.view.View;

public class a {
    /** A click handler starts for this view. */
    public static void a(View view) {
    }

    /** The click handler ended. */
    public static void a() {
    }
}
