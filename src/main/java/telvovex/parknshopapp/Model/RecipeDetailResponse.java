/*
 * BaseStatus reply that adds no fields; its nested item type is empty.
 */
package telvovex.parknshopapp.Model;

public class RecipeDetailResponse extends BaseStatus {

    public static class RecipeDetailItem {
    }
}
