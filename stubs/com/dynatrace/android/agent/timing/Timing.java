// Stand-in for the Dynatrace mobile agent's internals (outside code, not served): a moment
// of a recorded action: its timestamp (ms) and the agent's sequence number at that moment.
package com.dynatrace.android.agent.timing;

public class Timing {
  private final long mTimestamp;
  private final int mSequenceNumber;

  public Timing(long timestamp, int sequenceNumber) {
    mTimestamp = timestamp;
    mSequenceNumber = sequenceNumber;
  }

  public long getTimestamp() {
    return mTimestamp;
  }

  public int getSequenceNumber() {
    return mSequenceNumber;
  }
}
