/*
 * Carries a list of pharmacy advice summaries, each with an id, update time, title and image. The
 * getters return the fields unchanged, so any of the text values may be null.
 */
package telvovex.parknshopapp.Model;

import java.util.ArrayList;

public class PharmacyAdviceListResponse extends BaseStatus {
    public ArrayList<PharmacyAdviceListItem> data = new ArrayList<>();

    public class PharmacyAdviceListItem {
        private int id;
        private String updatedAt;
        private String title;
        private String image;
        public int getId(){return id;}
        public String getUpdatedAt(){return updatedAt;}
        public String getTitleEn(){return title;}
        public String getImage(){return image;}
    }
}
