/*
 * Carries a WishListByPkResponse; the field is null until setWishListByPkResponse stores a
 * reference, and the getter returns it unchanged.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.WishListByPkResponse;

public class WishListByPkResponseEvent extends BaseEvent {
    WishListByPkResponse wishListByPkResponse;

    public void setWishListByPkResponse(WishListByPkResponse wishListByPkResponse) {
        this.wishListByPkResponse = wishListByPkResponse;
    }

    public WishListByPkResponse getWishListByPkResponse() {
        return wishListByPkResponse;
    }
}
