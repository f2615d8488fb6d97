/*
 * Two public fields, a type string and a success flag explicitly initialized to false.
 */
package telvovex.parknshopapp.EventUpdate;

public class WishListUpdatedEvent {
    public String type;
    public boolean success = false;
}
