// Stand-in for the Zendesk Chat SDK (not served here): the chat connection, which connects at once.
package zendesk.chat;

public class ConnectionProvider {
    private final Observers<ConnectionStatus> observers = new Observers<>();
    private ConnectionStatus status = ConnectionStatus.DISCONNECTED;

    private void set(ConnectionStatus s) {
        status = s;
        observers.update(s);
    }

    public void connect() {
        set(ConnectionStatus.CONNECTED);
    }

    public void disconnect() {
        set(ConnectionStatus.DISCONNECTED);
    }

    public void observeConnectionStatus(ObservationScope scope, Observer<ConnectionStatus> observer) {
        observers.add(scope, observer);
    }
}
