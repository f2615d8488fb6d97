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

    /** Starts the tracker for the screen's context; init, initialize, initTracker, attach and
     * startActivityTracking are its names in the screens. */
    public static AnalyticsTracker init(Context context) {
        return getInstance(context);
    }

    public static AnalyticsTracker initialize(Context context) {
        return init(context);
    }

    public static AnalyticsTracker initTracker(Context context) {
        return init(context);
    }

    public static AnalyticsTracker attach(Context context) {
        return init(context);
    }

    public static AnalyticsTracker startActivityTracking(Context context) {
        return init(context);
    }

    /** trackPage and sendScreen are trackScreen under the screens' other names. */
    public static void trackPage(String screen) {
        trackScreen(screen);
    }

    public static void sendScreen(String screen) {
        trackScreen(screen);
    }

    public void trackPageView(String screen) {
        trackScreen(screen);
    }

    /** A tracked step: its kind, a label and the screen it happened on. */
    public void track(int kind, String label, String screen) {
        LogUtils.log("AnalyticsTracker", "track:" + kind + "/" + label + "/" + screen);
    }

    public void trackPurchase(String orderId) {
        trackEvent("purchase", "order", orderId);
    }

    /** An event under the checkout's category (action and label). */
    public void trackEvent(String action, String label) {
        trackEvent("checkout", action, label);
    }
}
