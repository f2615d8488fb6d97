package telvovex.parknshopapp.Utils;

import android.support.v4.app.NotificationManagerCompat;

import telvovex.parknshopapp.MyApplication;

/** Whether the system lets the app show notifications (the push settings follow it). */
public class NotificationUtils {

    public static boolean isEnabled() {
        return NotificationManagerCompat.from(MyApplication.getInstance()).areNotificationsEnabled();
    }
}
