// Stand-in for the Dynatrace mobile agent's internals (outside code, not served): the store
// of events waiting for the next beacon: each segment as the event data it writes, and the
// actions. No beacon is sent from here.
package com.dynatrace.android.agent;

import java.util.ArrayList;
import java.util.List;

public class EventStore {
  private static final List<String> sEvents = new ArrayList<>();
  private static final List<ActionSegment> sActions = new ArrayList<>();

  public static synchronized void storeSegment(Segment segment) {
    sEvents.add(segment.createEventData().toString());
  }

  public static synchronized void storeAction(ActionSegment action) {
    sActions.add(action);
  }

  /** The stored events' data, oldest first. */
  public static synchronized List<String> getEvents() {
    return new ArrayList<>(sEvents);
  }

  public static synchronized List<ActionSegment> getActions() {
    return new ArrayList<>(sActions);
  }
}
