/*
 * Empty class with no fields or methods; an instance conveys only its type.
 */
package telvovex.parknshopapp.EventUpdate;

public class SelectionPanelSlideDownUpdateEvent {
}
