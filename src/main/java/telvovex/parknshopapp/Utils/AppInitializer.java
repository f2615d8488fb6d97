package telvovex.parknshopapp.Utils;

import android.content.Context;

import com.orhanobut.hawk.Hawk;

import telvovex.parknshopapp.AppConfig2;

public class AppInitializer {

    /**
     * Sets the app's language: the one given, else the one kept from the last run, else English.
     */
    public static void init(Context context, String language) {
        if (language == null) {
            language = Hawk.get("language", "en");
        }
        AppConfig2.language = language;
        Hawk.put("language", language);
    }

    public static void initialize(Context context, String language) {
        init(context, language);
    }
}
