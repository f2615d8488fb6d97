// Stand-in for the click-tracking agent's hook under the name tracking.ClickTracker: hands on
// to the agent's hook g.g.a.a.a, which records nothing here.
package tracking;

import android.view.View;

public class ClickTracker {
    public static void onClickStart(View view) {
        g.g.a.a.a.a(view);
    }

    public static void onClickEnd() {
        g.g.a.a.a.a();
    }
}
