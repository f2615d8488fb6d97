/*
 * Carries a shopping list add-all response; the getter returns null until the setter runs, and the
 * setter makes no copy.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.ShoppingListAddAllResponse;

public class ShoppingListAddAllEvent extends BaseEvent {
    ShoppingListAddAllResponse shoppingListAddAllResponse;

    public ShoppingListAddAllResponse getShoppingListAddAllResponse() {
        return shoppingListAddAllResponse;
    }

    public void setShoppingListAddAllResponse(ShoppingListAddAllResponse shoppingListAddAllResponse) {
        this.shoppingListAddAllResponse = shoppingListAddAllResponse;
    }
}
