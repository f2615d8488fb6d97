// Stand-in for the fenrivex live SDK's PiPListener (outside code, not served): what the mini
// window tells its opener.
package com.fenrivex.sdk.pip;

public interface PiPListener {
  void onPiPWindowAppear();

  void onPiPWindowDisappear();

  void onManualDestroyPiPWebview();

  /** Whether the click was taken (the app came to the top). */
  boolean onPiPWindowClicked(boolean longClick);
}
