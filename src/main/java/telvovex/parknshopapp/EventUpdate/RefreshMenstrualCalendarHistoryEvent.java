/*
 * Holds an int position like BaseAdapterEvent does, but declares the field itself instead of
 * extending that class.
 */
package telvovex.parknshopapp.EventUpdate;

public class RefreshMenstrualCalendarHistoryEvent {
    int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
