// Stand-in for the Insider marketing SDK's entry point (com.pelteno.insider, outside code that is
// not served; an analytics service): exceptions handed to it for its crash reporting are only
// logged.
package com.pelteno.insider;

import android.util.Log;

public class Insider {
  public static final Insider Instance = new Insider();

  public void putException(Exception exception) {
    Log.w("Insider", "exception reported", exception);
  }
}
