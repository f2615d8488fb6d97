package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.CartResponse;

public class CartEvent extends BaseEvent {
    CartResponse cartResponse;

    public CartResponse getCartResponse() {
        return cartResponse;
    }

    public void setCartResponse(CartResponse cartResponse) {
        this.cartResponse = cartResponse;
    }

    /** What the request was for (e.g. "free_gift_add"), so the screen that sent it knows its answer. */
    String type = "";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
