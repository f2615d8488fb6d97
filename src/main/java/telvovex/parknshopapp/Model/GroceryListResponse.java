/*
 * Response model: data lists GroceryList entries, each an id, a title and GroceryItem rows that
 * carry only a product id.
 */
package telvovex.parknshopapp.Model;

import java.util.ArrayList;

/** The shop's grocery lists: each a title and its products' codes. */
public class GroceryListResponse extends BaseStatus {
    /**
     * This list and each groceryItem list start empty, so their getters return empty lists, not
     * null, by default.
     */
    ArrayList<GroceryList> data = new ArrayList<>();

    public ArrayList<GroceryList> getData() {
        return data;
    }

    public static class GroceryList {
        int id;
        String title;
        ArrayList<GroceryItem> groceryItem = new ArrayList<>();

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public ArrayList<GroceryItem> getGroceryItem() {
            return groceryItem;
        }
    }

    public static class GroceryItem {
        String productId;

        public String getProductId() {
            return productId;
        }
    }
}
