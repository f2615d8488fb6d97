// Stand-in for the Dynatrace mobile agent's internals (outside code, not served): its logger.
package com.dynatrace.android.agent.logging;

import android.util.Log;

public class Logger {
  public static void log(String tag, String message, Throwable throwable) {
    Log.d(tag, message, throwable);
  }
}
