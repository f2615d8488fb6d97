// Interim stand-in for the Brasavo tracking SDK's BrasavoTracking (an analytics service), with only
// the members the oldest shop app calls, while src/main/java/com/brasavo/tracking stays out of the
// build (issue 22). Events are taken and dropped. Delete this file when com/brasavo/tracking joins
// the build.
package com.brasavo.tracking;

import android.content.Context;

import java.util.HashMap;

public class BrasavoTracking {

    public static synchronized BrasavoTracking getInstance(Context context, String appId) {
        return new BrasavoTracking();
    }

    public void brasavoTracking(String eventName) {
    }

    public void brasavoTracking(String eventName, HashMap<String, String> extraData) {
    }
}
