// Stand-in for the Zendesk Chat SDK (not served here): one entry of the chat log.
package zendesk.chat;

public class ChatLog {
    public enum Type { MESSAGE, ATTACHMENT_MESSAGE, MEMBER_JOIN, MEMBER_LEAVE }

    private final String id;
    private final long createdTimestamp;
    private final String nick;
    private final String displayName;
    private final ChatParticipant participant;
    private final Type type;

    ChatLog(String id, String nick, String displayName, ChatParticipant participant, Type type) {
        this.id = id;
        this.createdTimestamp = System.currentTimeMillis();
        this.nick = nick;
        this.displayName = displayName;
        this.participant = participant;
        this.type = type;
    }

    public String getId() { return id; }
    public long getCreatedTimestamp() { return createdTimestamp; }
    public String getNick() { return nick; }
    public String getDisplayName() { return displayName; }
    public ChatParticipant getChatParticipant() { return participant; }
    public Type getType() { return type; }
    /**
     * Always DELIVERED in this stub, whereas in the Zendesk SDK an entry can also be PENDING or
     * FAILED.
     */
    public DeliveryStatus getDeliveryStatus() { return DeliveryStatus.DELIVERED; }

    public static class Message extends ChatLog {
        private final String message;

        Message(String id, String nick, String displayName, ChatParticipant participant, String message) {
            super(id, nick, displayName, participant, Type.MESSAGE);
            this.message = message;
        }

        public String getMessage() { return message; }
    }

    public static class AttachmentMessage extends ChatLog {
        private final Attachment attachment;

        AttachmentMessage(String id, String nick, String displayName, ChatParticipant participant, Attachment attachment) {
            super(id, nick, displayName, participant, Type.ATTACHMENT_MESSAGE);
            this.attachment = attachment;
        }

        public Attachment getAttachment() { return attachment; }
    }
}
