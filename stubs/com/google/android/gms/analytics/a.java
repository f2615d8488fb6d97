// Stand-in for Google Analytics' campaign-tracking receiver (shortened name
// com.google.android.gms.analytics.a; not on Maven Central): analytics can't report from here, so
// a referrer it receives is dropped.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class a extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {}
}
