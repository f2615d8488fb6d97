/*
 * Holds two independent recipe results, a detail response and a suggestion response. Each has its
 * own setter, so either may be null while the other is filled, and receivers should check the one
 * they need.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.RecipeDetailResponse;
import telvovex.parknshopapp.Model.RecipeSuggestionResponse;

public class RecipeSuggestionEvent extends BaseEvent {

    RecipeDetailResponse recipeDetailResponse;
    RecipeSuggestionResponse response;

    public void setRecipeDetailResponse(RecipeDetailResponse recipeDetailResponse) {
        this.recipeDetailResponse = recipeDetailResponse;
    }

    public RecipeDetailResponse getRecipeDetailResponse() {
        return recipeDetailResponse;
    }

    public void setResponse(RecipeSuggestionResponse response) {
        this.response = response;
    }

    public RecipeSuggestionResponse getResponse() {
        return response;
    }
}
