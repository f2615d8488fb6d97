/*
 * Base class for the adapter events here, storing one int position that defaults to 0 until
 * setPosition is called.
 */
package telvovex.parknshopapp.EventUpdate;

public class BaseAdapterEvent {
    int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
