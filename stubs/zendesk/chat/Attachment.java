// Stand-in for the Zendesk Chat SDK (not served here): a file sent in the chat.
package zendesk.chat;

public class Attachment {
    private final String url;

    Attachment(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
