/*
 * Holds one category's foods. Each Data item is read as it comes, except count, which setCount can
 * change.
 */
package telvovex.parknshopapp.Model;

import java.io.Serializable;
import java.util.ArrayList;

/** The foods of one calorie category: kcal each (heat) and how many the user picked (count). */
public class CalorieCategoryIdResponse extends BaseStatus implements Serializable {
    ArrayList<Data> data = new ArrayList<>();

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {
        String id;
        String name;
        String image;
        double heat;
        int count;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public double getHeat() {
            return heat;
        }

        public int getCount() {
            return count;
        }

        /**
         * Stores any int with no bounds check, including a negative one.
         */
        public void setCount(int count) {
            this.count = count;
        }
    }
}
