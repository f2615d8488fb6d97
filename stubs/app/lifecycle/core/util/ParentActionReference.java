// Stand-in for the Dynatrace agent's app lifecycle core (app.lifecycle.core, outside code, not served): the action
// a recorded action belongs to, with its session and sequence number; released once its children
// are stored.
package app.lifecycle.core.util;

import com.dynatrace.android.agent.TimingInfo;

public class ParentActionReference {
  private final long mActionId;
  private final TimingInfo mTimingInfo;
  private final int mSequenceNumber;
  private volatile boolean mReleased;

  public ParentActionReference(long actionId, TimingInfo timingInfo, int sequenceNumber) {
    mActionId = actionId;
    mTimingInfo = timingInfo;
    mSequenceNumber = sequenceNumber;
  }

  public long getActionId() {
    return mActionId;
  }

  public TimingInfo getTimingInfo() {
    return mTimingInfo;
  }

  public int getSequenceNumber() {
    return mSequenceNumber;
  }

  public boolean isReleased() {
    return mReleased;
  }

  public void release() {
    mReleased = true;
  }
}
