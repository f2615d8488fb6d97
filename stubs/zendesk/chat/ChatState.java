// Stand-in for the Zendesk Chat SDK (not served here): the chat's log so far.
package zendesk.chat;

import java.util.ArrayList;
import java.util.List;

public class ChatState {
    private final List<ChatLog> chatLogs;

    ChatState(List<ChatLog> chatLogs) {
        this.chatLogs = new ArrayList<>(chatLogs);
    }

    public List<ChatLog> getChatLogs() {
        return chatLogs;
    }
}
