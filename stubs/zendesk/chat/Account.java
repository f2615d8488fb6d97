// Stand-in for the Zendesk Chat SDK (not served here): the chat account's state.
package zendesk.chat;

public class Account {
    private final AccountStatus status;

    Account(AccountStatus status) {
        this.status = status;
    }

    public AccountStatus getStatus() {
        return status;
    }
}
