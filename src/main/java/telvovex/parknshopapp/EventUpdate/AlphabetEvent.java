/*
 * BaseEvent subtype holding one string, alpha, through a setter and a getter.
 */
package telvovex.parknshopapp.EventUpdate;

import telvovex.parknshopapp.Rest.event.BaseEvent;

public class AlphabetEvent extends BaseEvent {

    /**
     * Null until setAlpha is called.
     */
    String alpha;

    public void setAlpha(String alpha) {
        this.alpha = alpha;
    }

    public String getAlpha() {
        return this.alpha;
    }
}
