/*
 * Empty class extending nothing; its type is the only information it conveys.
 */
package telvovex.parknshopapp.EventUpdate;

public class SubscriptionCheckOutUpdateEvent {
}
