package telvovex.parknshopapp.Rest.event;

import java.util.ArrayList;

import telvovex.parknshopapp.Model.WishListResponse;

/** The member's wish lists: name, key and how many products each has. */
public class WishListNameResponseEvent extends BaseEvent {
    ArrayList<WishListResponse> wishListResponses = new ArrayList<>();

    public ArrayList<WishListResponse> getWishListResponses() {
        return wishListResponses;
    }

    public void setWishListResponses(ArrayList<WishListResponse> wishListResponses) {
        this.wishListResponses = wishListResponses;
    }
}
