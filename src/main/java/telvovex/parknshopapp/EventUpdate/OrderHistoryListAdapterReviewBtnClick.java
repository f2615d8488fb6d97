/*
 * Adds nothing to BaseAdapterEvent, so position is its only data.
 */
package telvovex.parknshopapp.EventUpdate;

public class OrderHistoryListAdapterReviewBtnClick extends BaseAdapterEvent{
}
