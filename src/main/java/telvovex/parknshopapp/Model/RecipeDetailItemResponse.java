/*
 * Wraps one RecipeDetailItem in field data, returned unchanged by getDetailData.
 */
package telvovex.parknshopapp.Model;

public class RecipeDetailItemResponse {

    private RecipeDetailResponse.RecipeDetailItem data;

    public RecipeDetailResponse.RecipeDetailItem getDetailData() {
        return data;
    }


}
