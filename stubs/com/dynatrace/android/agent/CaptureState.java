// Stand-in for the Dynatrace mobile agent's internals (outside code, not served): whether the
// agent captures data; it does unless told otherwise.
package com.dynatrace.android.agent;

public class CaptureState {
  private static volatile boolean sCapturing = true;

  public static boolean isCapturing() {
    return sCapturing;
  }

  public static void setCapturing(boolean capturing) {
    sCapturing = capturing;
  }
}
