/*
 * Holds a list of promotion categories, each with an id, title, image, content type, content and a
 * sub-menu of subcategories.
 */
package telvovex.parknshopapp.Model;

import java.util.ArrayList;

public class PromotionCategoryResponse extends BaseStatus {
    /**
     * Has no initializer, so it stays null until it is assigned, and getData returns it as is.
     */
    public ArrayList<Data> data;



    public class Data {
        public Integer id;
        public String title;
        public String image;
        public String contentType;
        public String content;
        public ArrayList<Category.SubCategory> subMenu;

        public Integer getId() {
            return id;
        }

        /**
         * Both title getters return the same value, with "" for a null title. The other getters
         * return their fields as stored.
         */
        public String getTitle() {
            return title == null?"":title;
        }

        public String getTitleEn() {
            return title == null?"":title;
        }

        public String getImage() {
            return image;
        }

        public String getContentType() {
            return contentType;
        }

        public String getContent() {
            return content;
        }

        public ArrayList<Category.SubCategory> getSubMenu(){
            return subMenu;
        }
    }

    public ArrayList<Data> getData() {
        return data;
    }
}
