// Stand-in for the Dynatrace mobile agent's internals (outside code, not served): the session
// (visit) an event belongs to, with the time it started.
package com.dynatrace.android.agent;

public class TimingInfo {
  private final long mSessionStartTime;

  public TimingInfo(long sessionStartTime) {
    mSessionStartTime = sessionStartTime;
  }

  public long getSessionStartTime() {
    return mSessionStartTime;
  }
}
