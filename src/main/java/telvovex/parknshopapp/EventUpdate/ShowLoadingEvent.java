/*
 * Adds no members to BaseEvent, unlike DismissLoadingEvent, which also carries a count.
 */
package telvovex.parknshopapp.EventUpdate;

import telvovex.parknshopapp.Rest.event.BaseEvent;

public class ShowLoadingEvent extends BaseEvent{
}
