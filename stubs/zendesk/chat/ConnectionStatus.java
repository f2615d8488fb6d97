// Stand-in for the Zendesk Chat SDK (not served here): the state of the chat connection.
package zendesk.chat;

public enum ConnectionStatus { CONNECTING, CONNECTED, DISCONNECTED }
