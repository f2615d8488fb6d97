// Stand-in for the Zendesk Chat SDK (not served here): the push token the chat would notify.
package zendesk.chat;

public class PushNotificationsProvider {
    private String token;

    public void registerPushToken(String token) {
        this.token = token;
    }

    public void unregisterPushToken() {
        token = null;
    }

    public String getPushToken() {
        return token;
    }
}
