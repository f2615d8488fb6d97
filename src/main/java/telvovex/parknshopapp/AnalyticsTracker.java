package telvovex.parknshopapp;

import android.content.Context;

import telvovex.parknshopapp.Utils.LogUtils;

/**
 * Screen and event tracking. Analytics is an outside service that can't be reached here, so the
 * tracker only writes what it would send to the log.
 */
public class AnalyticsTracker {
    private static AnalyticsTracker instance;

    public static AnalyticsTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    public static void trackScreen(String screen) {
        LogUtils.log("AnalyticsTracker", "screen:" + screen);
    }

    public void trackEvent(String category, String action, String label) {
        LogUtils.log("AnalyticsTracker", "event:" + category + "/" + action + "/" + label);
    }

    // ---- catalog (issue 17) ----
    public static void init(Context context) {
        getInstance(context);
    }

    public static void initialize(Context context) {
        getInstance(context);
    }

    public static void trackPage(String page) {
        trackScreen(page);
    }
}
