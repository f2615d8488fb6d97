package telvovex.parknshopapp.Model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The product categories. The screens name this class's members as if Category were a package
 * (Model.Category.CategoryTree, Model.Category.CategoryDrawerItem, Model.Category.SubCategory):
 * they are its nested classes, and those imports resolve to them.
 */
public class Category {

    /**
     * What a menu or promotion entry opens: a category (by id and title) or other content, named
     * by its content type ("category", "promotion", "url", ...) and value.
     */
    public static class SubCategory implements Serializable {
        String id;
        String title;
        String titleEn;
        String contentType;
        String value;

        public SubCategory() {
        }

        public SubCategory(String id, String title, String titleEn) {
            this.id = id;
            this.title = title;
            this.titleEn = titleEn;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleEn() {
            return titleEn;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /** An entry of the category menu: its category and whether its list loads more pages. */
    public static class CategoryDrawerItem implements Serializable {
        SubCategory subCategory;
        public boolean loadMore = true;

        public CategoryDrawerItem(String id, String title, String titleEn) {
            subCategory = new SubCategory(id, title, titleEn);
        }

        public String getId() {
            return subCategory.getId();
        }

        public String getName() {
            return subCategory.getTitle();
        }

        public SubCategory getSubCategory() {
            return subCategory;
        }

        public void setSubCategory(SubCategory subCategory) {
            this.subCategory = subCategory;
        }
    }

    /**
     * The product category tree: the top categories, each with its children.
     */
    public static class CategoryTree extends BaseStatus {
        public Data data;

        public ArrayList<Data.SubCategory> getCategories() {
            return data == null || data.categories == null ? new ArrayList<Data.SubCategory>() : data.categories;
        }

        public static class Data {
            public String lang;
            public ArrayList<SubCategory> categories;

            public static class SubCategory implements Serializable {
                String code;
                String name;
                String image;
                public ArrayList<SubCategory> children;
                public boolean selected;

                public String getId() {
                    return code;
                }

                public String getName() {
                    return name;
                }

                public String getImage() {
                    return image;
                }

                /** The category's name as the analytics paths take it. */
                public String getCateStringEN() {
                    return name == null ? "" : name;
                }
            }
        }
    }
}
