// Stand-in for the Zendesk Chat SDK (not served here): whether a chat log entry reached the server.
package zendesk.chat;

public enum DeliveryStatus { PENDING, DELIVERED, FAILED }
