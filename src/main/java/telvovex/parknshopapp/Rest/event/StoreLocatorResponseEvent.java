/*
 * Payload-free type; receivers act on the class alone.
 */
package telvovex.parknshopapp.Rest.event;

public class StoreLocatorResponseEvent extends BaseEvent {
}
