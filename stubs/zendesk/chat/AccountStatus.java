// Stand-in for the Zendesk Chat SDK (not served here): whether agents are available.
package zendesk.chat;

public enum AccountStatus { ONLINE, OFFLINE }
