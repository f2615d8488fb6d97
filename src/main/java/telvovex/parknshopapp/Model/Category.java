package telvovex.parknshopapp.Model;

import java.util.ArrayList;

public class Category {

    public static class SubCategory {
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

            public static class SubCategory {
                String code;
                String name;
                public ArrayList<SubCategory> children;
                public boolean selected;

                public String getId() {
                    return code;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
