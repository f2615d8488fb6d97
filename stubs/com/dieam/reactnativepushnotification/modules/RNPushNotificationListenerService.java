// Stand-in for react-native-push-notification's RNPushNotificationListenerService (an npm library,
// no Maven artifact): the Firebase messaging service that hands each message to the JavaScript
// notification handler. No JavaScript runs here, so the message goes no further.
package com.dieam.reactnativepushnotification.modules;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class RNPushNotificationListenerService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
    }
}
