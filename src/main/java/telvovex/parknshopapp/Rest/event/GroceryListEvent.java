/*
 * Holds a GroceryListResponse with BaseEvent's success and error fields. It is null until
 * setGroceryList stores it.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.GroceryListResponse;

public class GroceryListEvent extends BaseEvent {
    GroceryListResponse groceryList;

    public GroceryListResponse getGroceryList() {
        return groceryList;
    }

    public void setGroceryList(GroceryListResponse groceryList) {
        this.groceryList = groceryList;
    }
}
