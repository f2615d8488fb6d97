// Stand-in for Facebook SDK 3's AppEventsLogger: app events go to an outside service that can't
// run here; they are taken and dropped.
package com.facebook;

import android.content.Context;
import android.os.Bundle;

public class AppEventsLogger {

    public static AppEventsLogger newLogger(Context context, String applicationId, Session session) {
        return new AppEventsLogger();
    }

    public static void activateApp(Context context, String applicationId) {
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
    }

}
