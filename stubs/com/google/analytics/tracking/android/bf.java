// Stand-in for Google Analytics v3's Tracker (shortened name bf): analytics is an outside service
// that can't run here; hits are taken and dropped.
package com.google.analytics.tracking.android;

import java.util.Map;

public class bf {

    /** set(key, value) */
    public void a(String key, String value) {
    }

    /** send(hit) */
    public void a(Map<String, String> hit) {
    }
}
