/*
 * Marker class with no fields and no BaseEvent parent.
 */
package telvovex.parknshopapp.Rest.event;

public class UpdateMenuIconEvent {
}
