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
}
