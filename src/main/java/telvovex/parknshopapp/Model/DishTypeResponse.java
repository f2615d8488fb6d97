/*
 * Reply holding a list of dish types, each with English and Chinese names, an update time, a
 * sequence string and a selection flag.
 */
package telvovex.parknshopapp.Model;

import java.util.ArrayList;

import telvovex.parknshopapp.AppConfig2;

public class DishTypeResponse extends BaseStatus {
    public class DishTypeItem {
        int id;
        String type_en;
        String type_tc;
        String updatedAt;
        String sequence;
        /**
         * Defaults to false and is read and written only through getSelected and setSelected.
         */
        boolean isSelected;

        public int getId() {
            return id;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }
        public boolean getSelected() {
            return isSelected;
        }

        public String getType() {
            // Returns type_en only when AppConfig2.language is exactly "en"; any other value gets
            // type_tc, and a null language throws NullPointerException.
            return AppConfig2.language.equals("en") ? type_en : type_tc;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }
        /**
         * Sequence is kept as a string, so any ordering by it compares text, not numbers.
         */
        public String getSequence(){
            return sequence;
        }
    }


    public ArrayList<DishTypeItem> data;

    public DishTypeResponse(){
        // Starts empty, so data is non-null unless something replaces it.
        data = new ArrayList<>();
    }

}
