// Stand-in for the click-tracking agent's hook under the name app.tracking.ClickTracker: hands
// on to the agent's hook g.g.a.a.a, which records nothing here.
package app.tracking;

import android.view.View;

public class ClickTracker {
    public static void trace(View view) {
        g.g.a.a.a.a(view);
    }

    public static void finish() {
        g.g.a.a.a.a();
    }

    public static void onClickEnter(View view) {
        g.g.a.a.a.a(view);
    }

    public static void onClickExit() {
        g.g.a.a.a.a();
    }
}
