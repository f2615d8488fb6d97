// Stand-in for the Zendesk Chat SDK (not served here): the lifetime of observers; cancel() stops their updates.
package zendesk.chat;

public class ObservationScope {
    private boolean cancelled = false;

    public void cancel() {
        cancelled = true;
    }

    boolean isCancelled() {
        return cancelled;
    }
}
