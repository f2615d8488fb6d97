/*
 * BaseEvent subtype carrying two public string fields, pk and productCode, which callers set
 * directly.
 */
package telvovex.parknshopapp.EventUpdate;

import telvovex.parknshopapp.Rest.event.BaseEvent;

public class AddWishListSuccessEvent extends BaseEvent{
    public String pk;
    public String productCode;
}
