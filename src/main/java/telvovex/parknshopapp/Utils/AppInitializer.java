package telvovex.parknshopapp.Utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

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

    /** Shows the app's resources in the language given (the payment pages' language). */
    public static void setLocale(Context context, String language) {
        if (context == null || language == null) {
            return;
        }
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(new Locale(language));
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().locale;
    }
}
