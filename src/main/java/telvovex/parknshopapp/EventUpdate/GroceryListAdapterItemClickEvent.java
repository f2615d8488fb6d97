/*
 * Adapter event carrying a WishListResponse and an isStatic flag alongside the position inherited
 * from BaseAdapterEvent.
 */
package telvovex.parknshopapp.EventUpdate;

import telvovex.parknshopapp.Model.WishListResponse;

public class GroceryListAdapterItemClickEvent extends BaseAdapterEvent{

    WishListResponse wishListResponse;
    /**
     * Defaults to false until setStatic is called.
     */
    boolean isStatic;

    public void setWishListResponse(WishListResponse wishListResponse) {
        this.wishListResponse = wishListResponse;
    }

    public WishListResponse getWishListResponse() {
        return this.wishListResponse;
    }

    public boolean isStatic() {
        return isStatic;
    }

    public void setStatic(boolean aStatic) {
        isStatic = aStatic;
    }
}
