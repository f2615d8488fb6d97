/*
 * Holds one Product through a setter and a getter, and extends nothing, unlike the events built on
 * BaseAdapterEvent.
 */
package telvovex.parknshopapp.EventUpdate;

import telvovex.parknshopapp.Model.Product;

public class GroceryCategoriesListAdapterOnItemClickEvent {
    Product product;

    public void setProduct(Product product) {
        this.product = product;
    }

    public Product getProduct() {
        return this.product;
    }
}
