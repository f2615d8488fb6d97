// Stand-in for the Dynatrace mobile agent's internals (outside code, not served): a beacon
// segment: an action of a session, named, numbered by the agent and placed by its start; the
// subclass writes its event data.
package com.dynatrace.android.agent;

import java.util.concurrent.atomic.AtomicLong;

public abstract class Segment {
  private static final AtomicLong sActionIds = new AtomicLong();

  private final String mActionName;
  private final int mEventTypeId;
  private final TimingInfo mVisit;
  private final int mSequence;
  private final long mActionId;
  protected EventType eventType;
  protected int startSequenceNum;
  protected long startTime;
  protected long parentActionId;
  protected boolean complete;

  protected Segment(String name, int eventTypeId, TimingInfo visit, int sequence) {
    mActionName = name;
    mEventTypeId = eventTypeId;
    mVisit = visit;
    mSequence = sequence;
    mActionId = sActionIds.incrementAndGet();
  }

  public abstract StringBuilder createEventData();

  public String getActionName() {
    return mActionName;
  }

  public long getActionId() {
    return mActionId;
  }

  public long getParentActionId() {
    return parentActionId;
  }

  public EventType getEventType() {
    return eventType;
  }

  public long getStartTime() {
    return startTime;
  }

  public boolean isComplete() {
    return complete;
  }

  protected int getEventTypeId() {
    return mEventTypeId;
  }
}
