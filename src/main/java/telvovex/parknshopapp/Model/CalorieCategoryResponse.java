/*
 * Lists the calorie categories as id and name pairs; data starts empty, and neither Data field has
 * a setter.
 */
package telvovex.parknshopapp.Model;

import java.io.Serializable;
import java.util.ArrayList;

/** The calorie counter's food categories, one tab each. */
public class CalorieCategoryResponse extends BaseStatus implements Serializable {
    ArrayList<Data> data = new ArrayList<>();

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {
        String id;
        String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
