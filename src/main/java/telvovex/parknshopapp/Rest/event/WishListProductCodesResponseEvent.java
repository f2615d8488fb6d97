/*
 * Carries a wish list product codes response; the getter returns exactly what the setter last
 * stored, or null if the setter was never called.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.WishListProductCodesResponse;

public class WishListProductCodesResponseEvent extends BaseEvent {
    WishListProductCodesResponse wishListProductCodesResponse;

    public WishListProductCodesResponse getWishListProductCodesResponse() {
        return wishListProductCodesResponse;
    }

    public void setWishListProductCodesResponse(WishListProductCodesResponse wishListProductCodesResponse) {
        this.wishListProductCodesResponse = wishListProductCodesResponse;
    }
}
