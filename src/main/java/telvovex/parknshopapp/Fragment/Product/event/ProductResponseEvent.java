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

    // ---- subscription offers ----
    /** A product asked for by code, and the products asked for as the selection panel's variants. */
    telvovex.parknshopapp.Model.Product product;
    ArrayList<telvovex.parknshopapp.Model.ProductTemp.Product> productList = new ArrayList<>();

    public telvovex.parknshopapp.Model.Product getProduct() {
        return product;
    }

    public void setProduct(telvovex.parknshopapp.Model.Product product) {
        this.product = product;
    }

    public ArrayList<telvovex.parknshopapp.Model.ProductTemp.Product> getProductList() {
        return productList;
    }

    public void setProductList(ArrayList<telvovex.parknshopapp.Model.ProductTemp.Product> productList) {
        this.productList = productList;
    }
}
