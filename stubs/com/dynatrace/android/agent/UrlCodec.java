// Stand-in for the Dynatrace mobile agent's internals (outside code, not served): the agent's
// helpers for beacon values: URL encoding, truncation and debug logging.
package com.dynatrace.android.agent;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlCodec {
  public static String urlEncode(String value) {
    if (value == null) {
      return "";
    }
    try {
      return URLEncoder.encode(value, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      return value;
    }
  }

  public static String truncate(String value, int maxLength) {
    return value == null || value.length() <= maxLength ? value : value.substring(0, maxLength);
  }

  public static void logDebug(String tag, String message) {
    Log.d(tag, message);
  }
}
