// Stand-in for the Dynatrace mobile agent's internals (outside code, not served): the running
// agent; started, it only records that it runs (it sends nothing).
package com.dynatrace.android.agent;

public class Agent {
  private static final Agent INSTANCE = new Agent();
  private boolean mStarted;

  public static Agent getInstance() {
    return INSTANCE;
  }

  public void start() {
    mStarted = true;
  }

  public boolean isStarted() {
    return mStarted;
  }
}
