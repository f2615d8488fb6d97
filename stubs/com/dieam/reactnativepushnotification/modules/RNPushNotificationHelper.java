// Stand-in for react-native-push-notification's RNPushNotificationHelper (an npm library, no Maven
// artifact): posts a local notification from the library's bundle (id, title, message, channelId,
// smallIcon, largeIconUrl, data) through the NotificationManager.
package com.dieam.reactnativepushnotification.modules;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

/**
 * Posts the bundle's notification at once on its channel, creating that channel at high importance
 * if it is missing; the icon comes from smallIcon or a mipmap name, falling back to the app's
 * icon.
 */
public class RNPushNotificationHelper {
    private final Application context;

    public RNPushNotificationHelper(Application context) {
        this.context = context;
    }

    public void sendToNotificationCentre(Bundle bundle) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = bundle.getString("channelId", "rn-push-notification-channel");
        if (manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH));
        }
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setContentTitle(bundle.getString("title"))
                .setContentText(bundle.getString("message"))
                .setSmallIcon(smallIcon(bundle.getString("smallIcon")))
                .setAutoCancel(true);
        Bundle extras = new Bundle();
        extras.putBundle("data", bundle.getBundle("data"));
        // The large icon URL is only stored in the extras here and is never loaded as an image,
        // unlike the library, which fetches it for the notification's large icon.
        extras.putString("largeIconUrl", bundle.getString("largeIconUrl"));
        builder.addExtras(extras);
        int id = (int) Long.parseLong(bundle.getString("id", "0"));
        manager.notify(id, builder.build());
    }

    private int smallIcon(String smallIcon) {
        if (smallIcon != null && smallIcon.matches("-?\\d+") && Integer.parseInt(smallIcon) != 0) {
            return Integer.parseInt(smallIcon);
        }
        String name = smallIcon != null ? smallIcon : d_2.d;
        int res = name == null ? 0 : context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        return res != 0 ? res : context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.ic_dialog_info;
    }
}
