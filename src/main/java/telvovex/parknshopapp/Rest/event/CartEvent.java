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
}
