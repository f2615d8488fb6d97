// Stand-in for the Zendesk Chat SDK (not served here): the chat entry point; providers() is null until init.
package zendesk.chat;

import android.content.Context;

public enum Chat {
    INSTANCE;

    private Providers providers;
    private String accountKey;

    public void init(Context context, String accountKey) {
        this.accountKey = accountKey;
        providers = new Providers();
    }

    public Providers providers() {
        return providers;
    }

    public void clearCache() {
    }
}
