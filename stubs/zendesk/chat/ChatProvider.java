// Stand-in for the Zendesk Chat SDK (not served here): the visitor's side of one chat, kept in memory: what is sent
// goes into the log at once, delivered, and no agent answers.
package zendesk.chat;

import com.zendesk.service.ZendeskCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChatProvider {
    private final List<ChatLog> log = new ArrayList<>();
    private final Observers<ChatState> observers = new Observers<>();
    private final ProfileProvider profile;
    private String department;

    ChatProvider(ProfileProvider profile) {
        this.profile = profile;
    }

    private String visitorName() {
        VisitorInfo v = profile.getVisitorInfo();
        return v != null && v.getName() != null ? v.getName() : "Visitor";
    }

    private void add(ChatLog entry) {
        log.add(entry);
        observers.update(new ChatState(log));
    }

    public void sendMessage(String message) {
        add(new ChatLog.Message("m" + log.size(), "visitor", visitorName(), ChatParticipant.VISITOR, message));
    }

    /**
     * The listener is ignored and the file is logged as sent at once, whereas the Zendesk SDK
     * uploads it and reports progress to the listener.
     */
    public void sendFile(File file, Object fileUploadListener) {
        add(new ChatLog.AttachmentMessage("m" + log.size(), "visitor", visitorName(), ChatParticipant.VISITOR,
                new Attachment(file.toURI().toString())));
    }

    public void setDepartment(String department, ZendeskCallback<Void> callback) {
        this.department = department;
        if (callback != null) callback.onSuccess(null);
    }

    public String getDepartment() {
        return department;
    }

    public void endChat(ZendeskCallback<Void> callback) {
        log.clear();
        if (callback != null) callback.onSuccess(null);
    }

    public void observeChatState(ObservationScope scope, Observer<ChatState> observer) {
        observers.add(scope, observer);
    }
}
