// Stand-in for Google Analytics v3's EasyTracker (shortened name p): a Tracker that drops its hits.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class p extends bf {

    private static final p INSTANCE = new p();

    /** getInstance(context) */
    public static p a(Context context) {
        return INSTANCE;
    }

    /** activityStart(activity) */
    public void a(Activity activity) {
    }

    /** activityStop() */
    public void a() {
    }
}
