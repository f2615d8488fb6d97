// Stand-in for the Zendesk Chat SDK (not served here): who wrote a chat log entry.
package zendesk.chat;

public enum ChatParticipant { VISITOR, AGENT, SYSTEM, TRIGGER }
