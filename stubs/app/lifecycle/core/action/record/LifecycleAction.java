// Stand-in for the Dynatrace agent's app lifecycle core (app.lifecycle.core, outside code, not served): a recorded
// lifecycle action: its name, main and end timings, the timing of each event and its action.
package app.lifecycle.core.action.record;

import app.lifecycle.core.util.ParentActionReference;

import com.dynatrace.android.agent.ActionSegment;
import com.dynatrace.android.agent.timing.Timing;

import java.util.Map;

public class LifecycleAction<T> {
  private final String mName;
  private final ParentActionReference mParent;
  private final ActionSegment mAction;
  private final Timing mMainTiming;
  private final Map<T, Timing> mEventTimings;
  private final Timing mEndTiming;

  public LifecycleAction(String name, ParentActionReference parent, ActionSegment action,
      Timing mainTiming, Map<T, Timing> eventTimings, Timing endTiming) {
    mName = name;
    mParent = parent;
    mAction = action;
    mMainTiming = mainTiming;
    mEventTimings = eventTimings;
    mEndTiming = endTiming;
  }

  public String getName() {
    return mName;
  }

  public ParentActionReference getParentActionReference() {
    return mParent;
  }

  public ActionSegment getAction() {
    return mAction;
  }

  public Timing getMainTiming() {
    return mMainTiming;
  }

  public Map<T, Timing> getEventTimings() {
    return mEventTimings;
  }

  public Timing getEndTiming() {
    return mEndTiming;
  }
}
