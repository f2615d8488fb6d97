/*
 * Adds nothing to BaseAdapterEvent, so the inherited position is its only data.
 */
package telvovex.parknshopapp.EventUpdate;

public class CategoryViewPagerAdapterOnPageSelectedEvent extends BaseAdapterEvent {
}
