package telvovex.parknshopapp.Model;

import java.util.ArrayList;

/** The products found for words typed in the search bar. */
public class TextSearchResponse extends BaseStatus {
    ArrayList<Product> products = new ArrayList<>();

    public ArrayList<Product> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<Product> products) {
        this.products = products;
    }
}
