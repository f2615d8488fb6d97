// Stand-in for the click-tracking agent's page-selection hook
// (trace.agent.hook.view.ClickTracker): the agent can't run here, so it records nothing.
package trace.agent.hook.view;

public class ClickTracker {
    public static void onPageSelectedEnter(int position) {
    }

    public static void onPageSelectedExit() {
    }
}
