package telvovex.parknshopapp.Model;

import java.util.ArrayList;

/**
 * A shopping list: one of the shop's grocery lists (static, by id) or one of the member's wish
 * lists (by primary key), with its products (or, from the list of names, how many it has).
 */
public class WishListResponse extends ErrorCode {
    int id;
    String name;
    String primaryKey;
    boolean staticList;
    int totalNumberOfProductAdded;
    ArrayList<Product> products = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public boolean isStaticList() {
        return staticList;
    }

    public void setStaticList(boolean staticList) {
        this.staticList = staticList;
    }

    public int getTotalNumberOfProductAdded() {
        return totalNumberOfProductAdded;
    }

    public ArrayList<Product> getProducts() {
        return products;
    }

    public void addProduct(Product product) {
        products.add(product);
    }

    public static class Entry {
        private Product product;

        public void setProduct(Product product) {
            this.product = product;
        }
    }
}
