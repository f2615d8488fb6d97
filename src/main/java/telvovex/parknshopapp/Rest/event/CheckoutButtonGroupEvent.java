package telvovex.parknshopapp.Rest.event;

import android.view.ViewGroup;

/** A button of a checkout button group was pressed: its position in the group and the group. */
public class CheckoutButtonGroupEvent extends BaseEvent {
    int position;
    ViewGroup group;

    public CheckoutButtonGroupEvent(int position, ViewGroup group) {
        this.position = position;
        this.group = group;
    }

    public int getPosition() {
        return position;
    }

    public ViewGroup getGroup() {
        return group;
    }
}
