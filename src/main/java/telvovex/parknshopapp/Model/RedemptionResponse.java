/*
 * Holds a list of redemption entries whose image and title getters pick the English or Thai field
 * by the app's current language.
 */
package telvovex.parknshopapp.Model;

import java.util.ArrayList;

import telvovex.parknshopapp.AppConfig2;

public class RedemptionResponse extends BaseStatus {

    ArrayList<RedemptionListData> data;

    /**
     * Starts with an empty list so getData is non-null by default.
     */
    public RedemptionResponse() {
        this.data = new ArrayList<>();
    }

    public ArrayList<RedemptionListData> getData() {
        return data;
    }

    public class RedemptionListData {

        public int id;
        String descriptionEn;
        String descriptionTh;
        String imageEn;
        String imageTh;
        String titleEn;
        String titleTh;

        public String getImage(){
            // Any language value other than exactly "en" selects the Thai image.
            if (AppConfig2.language.equals("en")){
                return imageEn;
            }else{
                return imageTh;
            }
        }

        public String getTitle(){
            if (AppConfig2.language.equals("en")){
                return titleEn;
            }else{
                return titleTh;
            }
        }
    }
}
