package telvovex.parknshopapp.EventUpdate;

import telvovex.parknshopapp.Model.Product;

/**
 * A free gift was tapped in the buy-one-get-one-free list: the tapped product, and the code of
 * the gift now chosen ("" when the tap cleared the choice).
 */
public class CheckoutBuyOneGetOneFreeAddCartEvent {
    Product product;
    String productId;

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
