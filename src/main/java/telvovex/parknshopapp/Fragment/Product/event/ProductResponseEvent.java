package telvovex.parknshopapp.Fragment.Product.event;

import java.util.ArrayList;

import telvovex.parknshopapp.Model.Product;
import telvovex.parknshopapp.Rest.event.BaseEvent;

/**
 * A page of products: the answer to a product search (by category, brand, text or codes) or to
 * the notify-me list. requestType names the request ("category", "brand", "text", "codes",
 * "notifyMeIfStockAvailable"); successCode carries the asking screen's tag.
 */
public class ProductResponseEvent extends BaseEvent {
    ArrayList<Product> products = new ArrayList<>();
    String requestType;
    int page;
    int totalResults;

    public ArrayList<Product> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<Product> products) {
        this.products = products;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotalResults() {
        return totalResults;
    }

    public void setTotalResults(int totalResults) {
        this.totalResults = totalResults;
    }
}
