package telvovex.parknshopapp.Model;

import java.util.ArrayList;
import java.util.Date;

public class CrazySale {
    public String crazySaleTitle;
    public String crazySaleMessage;
    /**
     * The url array which contains the URLs of the loading images.
     */
    public ArrayList<String> loadingUrl;

    public boolean showTimer;
    public String tillDateString;
    public Date tillDate;

    public boolean isThaiPromotion;

    public String term;

    /**
     * Starts loadingUrl as an empty list so URLs can be added without a null check; other fields
     * keep Java defaults.
     */
    public CrazySale() {
        loadingUrl = new ArrayList<>();
    }

    public boolean isTopBrand;
    public boolean isHomeTopBanner;
}
