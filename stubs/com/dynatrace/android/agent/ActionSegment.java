// Stand-in for the Dynatrace mobile agent's internals (outside code, not served): a user
// action that is open until finished.
package com.dynatrace.android.agent;

public class ActionSegment {
  private final String mName;
  private boolean mFinished;

  public ActionSegment(String name) {
    mName = name;
  }

  public String getName() {
    return mName;
  }

  public void finish() {
    mFinished = true;
  }

  public boolean isFinished() {
    return mFinished;
  }
}
