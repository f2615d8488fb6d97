/*
 * Carries one GA string; the only constructor requires it, so instances cannot be created without
 * an argument.
 */
package telvovex.parknshopapp.Rest.event;

public class PostGATrackerEvent {
    String GA;

    public String getGA() {
        return GA;
    }

    public void setGA(String GA) {
        this.GA = GA;
    }

    public PostGATrackerEvent(String GA) {
        this.GA = GA;
    }
}
