/*
 * Adapter event adding one Product to the inherited position, set and read through plain
 * accessors.
 */
package telvovex.parknshopapp.EventUpdate;

import telvovex.parknshopapp.Model.Product;

public class NotifyMeListAdapterItemClickAddToCartEvent extends BaseAdapterEvent {

    Product product;

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
