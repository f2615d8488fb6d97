/*
 * Holds a list of suggestion entries pairing product and recipe ids with a sequence.
 */
package telvovex.parknshopapp.Model;

import java.util.ArrayList;

public class RecipeSuggestionResponse {

    public ArrayList<RecipeSuggestionData> data;

    /**
     * Starts empty so getData is non-null unless the public field is reassigned.
     */
    public RecipeSuggestionResponse() {
        data = new ArrayList<>();
    }

    public ArrayList<RecipeSuggestionData> getData() {
        return data;
    }

    public class RecipeSuggestionData {
        String productId;
        int id;
        int recipeId;
        int sequence;
        String updatedAt;

        public String getProductId() {
            return productId;
        }
    }

}
