/*
 * Static helpers used across the app: logging that only runs when AppConfig.debug is set,
 * switching a context to AppConfig.language, price formatting, text sharing, video setup and a
 * JSON broadcast. The helpers read AppConfig fields when they are called, so they use whatever
 * values those fields hold at that moment.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.util.Log;

import java.text.NumberFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.velmedor.sdk.tool.CustomMediaController;
import tw.com.velmedor.sdk.tool.CustomVideoView;

public class AppUtils {

    /**
     * String.valueOf turns a null message into the text "null".
     */
    public static void logDebug(String tag, String msg) {
        if (AppConfig.debug)
            Log.d(tag, String.valueOf(msg));
    }

    public static void logError(String tag, String msg) {
        if (AppConfig.debug) Log.e(tag, msg);
    }

    /**
     * "zh-rTW" and "zh-rCN" map to the Taiwan and China locales, and any other code becomes a
     * plain language locale, e.g. "en". On API 17 and later callers must use the returned new
     * context; below that, resources are updated in place and ctx itself is returned.
     */
    public static Context applyLocale(Context ctx) {
        logError("Utilities", "LANG=" + AppConfig.language);
        Locale locale;

        if (AppConfig.language.equals("zh-rTW")) {
            locale = Locale.TAIWAN;
        } else if (AppConfig.language.equals("zh-rCN")) {
            locale = Locale.CHINA;
        } else {
            locale = new Locale(AppConfig.language);
        }
        logError("Utilities", "locale=" + locale.toString());
        Configuration config = ctx.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24 the locale list is set too, with the chosen locale as its only
                // entry.
                config.setLocales(new LocaleList(locale));
            }
            return ctx.createConfigurationContext(config);
        } else {
            config.locale = locale;
            ctx.getResources().updateConfiguration(config, ctx.getResources().getDisplayMetrics());
        }
        return ctx;
    }

    /**
     * The price must be numeric text or empty; other text throws NumberFormatException. "1234.5"
     * becomes "$1,234.5".
     */
    public static String formatPrice(String price) {
        if (!price.isEmpty()) {
            NumberFormat nf = NumberFormat.getNumberInstance(Locale.TAIWAN);
            return "$" + nf.format(Double.parseDouble(price));
        } else {
            return "$0";
        }
    }

    public static void shareText(Activity a, String text) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "Share");
        share.putExtra(Intent.EXTRA_TEXT, text);
        a.startActivity(Intent.createChooser(share, ""));
    }

    public static void setupVideo(CustomVideoView video, CustomVideoView.VideoViewCallback callback, CustomMediaController mediaController, String sVideoURL) {
        video.setMediaController(mediaController);
        video.setVideoPath(sVideoURL);
        // The cast applies to startSeconds alone, so any fraction is dropped before the conversion
        // to milliseconds, e.g. 2.7 gives 2000.
        video.setStartPosition((int) AppConfig.startSeconds * 1000);
        video.requestFocus();
        video.setVideoViewCallback(callback);
    }

    /**
     * Arguments are read as key, value pairs, so the count must be even. accumulate turns a
     * repeated key into an array, e.g. "a","1","a","2" gives {"a":["1","2"]}.
     */
    public static void sendDataBroadcast(String... params) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < params.length; i = i + 2) {
                json.accumulate(params[i], params[i + 1]);
            }
        } catch (JSONException e) {
            // If a pair is rejected, nothing is broadcast.
            e.printStackTrace();
            return;
        }

        Intent notify = new Intent(AppConfig.broadcastAction);
        notify.putExtra("data", json.toString());
        AppConfig.appContext.sendBroadcast(notify);
    }
}
