/*
 * Empty marker type; unlike most types here, it does not extend BaseEvent.
 */
package telvovex.parknshopapp.Rest.event;

public class LogoutEvent {
}
