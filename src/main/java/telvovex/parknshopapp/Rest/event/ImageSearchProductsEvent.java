/*
 * Pairs an image search's keyword with the products found for it and BaseEvent's outcome fields.
 */
package telvovex.parknshopapp.Rest.event;

import java.util.ArrayList;

import telvovex.parknshopapp.Model.Product;

/** The products found for an image search's keyword. */
public class ImageSearchProductsEvent extends BaseEvent {
    String keyword;
    /**
     * Starts empty, so getProducts returns non-null unless setProducts is passed null. setProducts
     * stores the given list without copying it.
     */
    ArrayList<Product> products = new ArrayList<>();

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public ArrayList<Product> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<Product> products) {
        this.products = products;
    }
}
