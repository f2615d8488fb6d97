// Stand-in for the Akamai bot-manager SDK's sensor monitor (shortened name
// com.cyberfend.cyfsecurity.d_2; no public artifact): there are no device sensors to collect here,
// so starting collection and marking the activity visible do nothing.
package com.cyberfend.cyfsecurity;

import android.app.Activity;

public class d_2 {
  public static void startCollectingSensorData(Activity activity) {}

  public static void setActivityVisible(boolean visible) {}
}
