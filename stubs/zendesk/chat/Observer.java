// Stand-in for the Zendesk Chat SDK (not served here): receives a provider's updates while its scope is open.
package zendesk.chat;

public interface Observer<T> {
    void update(T value);
}
