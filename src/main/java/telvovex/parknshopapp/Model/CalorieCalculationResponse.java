package telvovex.parknshopapp.Model;

import java.io.Serializable;
import java.util.ArrayList;

/** The exercises that burn the counted kcal: each one's kcal per minute and the minutes it takes. */
public class CalorieCalculationResponse extends BaseStatus implements Serializable {
    ArrayList<Data> data = new ArrayList<>();

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {
        String name;
        String image;
        int burnpermin;
        String workOutMin;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getBurnpermin() {
            return burnpermin;
        }

        public String getWorkOutMin() {
            return workOutMin;
        }
    }
}
