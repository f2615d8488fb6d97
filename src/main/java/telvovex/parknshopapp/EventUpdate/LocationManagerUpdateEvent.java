/*
 * Empty class extending nothing, so an instance carries no data beyond its type.
 */
package telvovex.parknshopapp.EventUpdate;

public class LocationManagerUpdateEvent {
}
