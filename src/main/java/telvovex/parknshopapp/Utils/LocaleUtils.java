package telvovex.parknshopapp.Utils;

import telvovex.parknshopapp.AppConfig2;

public class LocaleUtils {

    /**
     * The app's language: "en", "tc" or "cn".
     */
    public static String getLanguage() {
        return AppConfig2.language;
    }

    /**
     * The region the app serves: "hk" or "cn".
     */
    public static String getRegion() {
        return AppConfig2.countryCode;
    }

    public static String getCountryCode() {
        return AppConfig2.countryCode;
    }

    // ---- checkout payment ----

    private static telvovex.parknshopapp.Model.GeneralData staticContent = new telvovex.parknshopapp.Model.GeneralData();

    /** Keeps the shop's static texts for getStaticContent. */
    public static void saveStaticContent(telvovex.parknshopapp.Model.GeneralData data) {
        staticContent = data;
    }

    /** The static text of the key; an empty one when the shop has none. */
    public static telvovex.parknshopapp.Model.GeneralData.StaticContent getStaticContent(String key) {
        for (telvovex.parknshopapp.Model.GeneralData.StaticContent c : staticContent.getContents()) {
            if (key.equals(c.getKey())) {
                return c;
            }
        }
        return new telvovex.parknshopapp.Model.GeneralData.StaticContent();
    }
}
