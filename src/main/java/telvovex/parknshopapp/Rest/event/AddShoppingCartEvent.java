package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.CartResponse;
import telvovex.parknshopapp.Model.Product;

/** The answer to putting a product in the cart: the product, and the cart after it. */
public class AddShoppingCartEvent extends BaseEvent {
    Product product;
    CartResponse cartResponse;

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public CartResponse getCartResponse() {
        return cartResponse;
    }

    public void setCartResponse(CartResponse cartResponse) {
        this.cartResponse = cartResponse;
    }

    // ---- checkout delivery ----
    /** The request the answer is for ("subscription_edit", "subscription_remove", ...). */
    String type;

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
