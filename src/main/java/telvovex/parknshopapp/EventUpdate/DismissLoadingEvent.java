/*
 * BaseEvent subtype whose one public int, count, is set by its sole constructor, so it can't be
 * built without one.
 */
package telvovex.parknshopapp.EventUpdate;

import telvovex.parknshopapp.Rest.event.BaseEvent;

public class DismissLoadingEvent extends BaseEvent{
    public int count;


    public DismissLoadingEvent(int count) {
        this.count = count;
    }
}
