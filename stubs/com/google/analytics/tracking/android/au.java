// Stand-in for Google Analytics v3's MapBuilder (shortened name au): builds the hit's fields.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class au {

    private final Map<String, String> map = new HashMap<String, String>();

    private au set(String key, Object value) {
        map.put(key, value == null ? null : String.valueOf(value));
        return this;
    }

    /** createEvent(category, action, label) */
    public static au a(String category, String action, String label) {
        return new au().set("&t", "event").set("&ec", category).set("&ea", action).set("&el", label);
    }

    /** createTiming(category, interval, name, label) */
    public static au a(String category, long interval, String name, String label) {
        return new au().set("&t", "timing").set("&utc", category).set("&utt", interval).set("&utv", name).set("&utl", label);
    }

    /** createAppView() */
    public static au b() {
        return new au().set("&t", "appview");
    }

    /** build() */
    public Map<String, String> a() {
        return new HashMap<String, String>(map);
    }
}
