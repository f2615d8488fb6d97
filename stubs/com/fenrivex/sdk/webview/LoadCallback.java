// Stand-in for the fenrivex live SDK's LoadCallback (outside code, not served): how a page load
// ends, and when the page's native bridge is ready.
package com.fenrivex.sdk.webview;

import loader.LoadResult;

public interface LoadCallback {
  void loadSuccess(LoadResult webView);

  void loadFailed(int code, String msg);

  void onNativeBridgeReady();
}
