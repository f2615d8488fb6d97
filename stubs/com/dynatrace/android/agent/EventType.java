// Stand-in for the Dynatrace mobile agent's internals (outside code, not served): the kinds
// of beacon event, each with the id the beacon protocol sends as "et".
package com.dynatrace.android.agent;

public enum EventType {
  CRASH(11),
  APP_START(14),
  DISPLAY(15),
  REDISPLAY(16);

  private final int mProtocolId;

  EventType(int protocolId) {
    mProtocolId = protocolId;
  }

  public int getProtocolId() {
    return mProtocolId;
  }
}
