// Stand-in for Google Analytics v3's GoogleAnalytics (shortened name ao): hands out trackers that
// drop their hits.
package com.google.analytics.tracking.android;

import android.content.Context;

public class ao {

    /** getInstance(context) */
    public static ao a(Context context) {
        return new ao();
    }

    /** getTracker(trackingId) */
    public bf a(String trackingId) {
        return new bf();
    }
}
