// Stand-in for the Dynatrace agent's app lifecycle core (app.lifecycle.core, outside code, not served): a recorded
// app start: its name, first timing (the lifecycle manager's start), second timing (the
// application's init) and its action.
package app.lifecycle.core.action.appstart;

import app.lifecycle.core.util.ParentActionReference;

import com.dynatrace.android.agent.ActionSegment;
import com.dynatrace.android.agent.timing.Timing;

public class AppStartAction {
  private final String mName;
  private final ParentActionReference mParent;
  private final ActionSegment mAction;
  private final Timing mFirstTiming;
  private final Timing mSecondTiming;

  public AppStartAction(String name, ParentActionReference parent, ActionSegment action,
      Timing firstTiming, Timing secondTiming) {
    mName = name;
    mParent = parent;
    mAction = action;
    mFirstTiming = firstTiming;
    mSecondTiming = secondTiming;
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

  public Timing getFirstTiming() {
    return mFirstTiming;
  }

  public Timing getSecondTiming() {
    return mSecondTiming;
  }
}
