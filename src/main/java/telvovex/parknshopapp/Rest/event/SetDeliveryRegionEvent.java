/*
 * Empty marker type that, unlike most here, does not extend BaseEvent.
 */
package telvovex.parknshopapp.Rest.event;

public class SetDeliveryRegionEvent {
}
