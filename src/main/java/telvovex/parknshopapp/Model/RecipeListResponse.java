/*
 * BaseStatus reply listing recipes by id, title and image; data starts null.
 */
package telvovex.parknshopapp.Model;

import java.util.ArrayList;

public class RecipeListResponse extends BaseStatus {
    public ArrayList<RecipeListItem> data;

    public static class RecipeListItem {
        public int id;
        public String title;
        public String image;
    }
}
