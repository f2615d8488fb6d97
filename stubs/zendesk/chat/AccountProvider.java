// Stand-in for the Zendesk Chat SDK (not served here): the account, which is offline (no agents here).
package zendesk.chat;

public class AccountProvider {
    public void observeAccount(ObservationScope scope, Observer<Account> observer) {
        if (!scope.isCancelled()) observer.update(new Account(AccountStatus.OFFLINE));
    }
}
