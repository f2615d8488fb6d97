// Stand-in for the fenrivex live SDK's WebViewManager (outside code, not served): the page
// controllers alive in the app.
package com.fenrivex.sdk.webview;

import java.util.ArrayList;
import java.util.List;

public class WebViewManager {
  private static final List<WebViewController> sControllers = new ArrayList<>();

  public static List<WebViewController> getWebViewControllers() {
    return new ArrayList<>(sControllers);
  }

  static void add(WebViewController controller) {
    sControllers.add(controller);
  }

  public static void remove(WebViewController controller) {
    sControllers.remove(controller);
  }
}
