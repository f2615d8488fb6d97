// Stand-in for the Zendesk Chat SDK (not served here): the providers of one initialised chat.
package zendesk.chat;

/**
 * These providers are plain in-memory objects; unlike the Zendesk SDK's, none of them reaches a
 * server.
 */
public class Providers {
    private final ProfileProvider profileProvider = new ProfileProvider();
    private final ChatProvider chatProvider = new ChatProvider(profileProvider);
    private final ConnectionProvider connectionProvider = new ConnectionProvider();
    private final AccountProvider accountProvider = new AccountProvider();
    private final PushNotificationsProvider pushNotificationsProvider = new PushNotificationsProvider();

    public ChatProvider chatProvider() { return chatProvider; }
    public ConnectionProvider connectionProvider() { return connectionProvider; }
    public ProfileProvider profileProvider() { return profileProvider; }
    public AccountProvider accountProvider() { return accountProvider; }
    public PushNotificationsProvider pushNotificationsProvider() { return pushNotificationsProvider; }
}
