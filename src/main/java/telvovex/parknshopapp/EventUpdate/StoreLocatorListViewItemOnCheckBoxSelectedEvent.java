package telvovex.parknshopapp.EventUpdate;

import telvovex.parknshopapp.Rest.event.BaseEvent;

/** A pick-up store row's check box was ticked: the row's position in the list of pick-up stores. */
public class StoreLocatorListViewItemOnCheckBoxSelectedEvent extends BaseEvent {
    int position;

    public StoreLocatorListViewItemOnCheckBoxSelectedEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
