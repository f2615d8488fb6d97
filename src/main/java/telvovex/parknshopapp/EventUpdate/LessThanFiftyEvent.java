/*
 * Adds no members to BaseEvent, so an instance carries only what BaseEvent defines.
 */
package telvovex.parknshopapp.EventUpdate;

import telvovex.parknshopapp.Rest.event.BaseEvent;

public class LessThanFiftyEvent extends BaseEvent {
}
