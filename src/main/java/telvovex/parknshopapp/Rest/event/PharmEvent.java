/*
 * Marker event with no data beyond what BaseEvent supplies.
 */
package telvovex.parknshopapp.Rest.event;

public class PharmEvent extends BaseEvent {
}
