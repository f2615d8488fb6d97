// Stand-in for React Native's networking client customiser (shortened name g_2): keeps the
// interceptor that the networking module (JavaScript's fetch) adds to its client. No JavaScript
// fetch runs in the host stand-in, so it is only kept.
package com.facebook.react.modules.network;

import okhttp3.Interceptor;

public class g_2 {
  private static Interceptor sInterceptor;

  public static void a(Interceptor interceptor) {
    sInterceptor = interceptor;
  }
}
