/*
 * Has no fields of its own; receivers react to the type itself.
 */
package telvovex.parknshopapp.Rest.event;

public class HttpFailureEvent extends BaseEvent {
}
