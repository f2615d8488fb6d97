// Stand-in for the fenrivex live SDK's WebViewController (outside code, not served): a live-room
// page in a WebView. Loading hands the URL to the WebView and reports success on the main thread
// (the page's own scripts are the SDK's and can't run here); a URL that is not http(s) fails with
// code -1. The page is told through script calls when it joins the mini window and when its sound
// is muted or unmuted.
package com.fenrivex.sdk.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import loader.LoadResult;

public class WebViewController {
  private final WebView mWebView;
  private String mUrl = "";
  private boolean mMuted;

  public WebViewController(Context context) {
    mWebView = new WebView(context);
    WebViewManager.add(this);
  }

  public String getUrl() {
    return mUrl;
  }

  public WebView getBdlWebView() {
    return mWebView;
  }

  public boolean isMuted() {
    return mMuted;
  }

  public void startLoad(String url, int timeout, LoadCallback callback) {
    Handler main = new Handler(Looper.getMainLooper());
    if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
      main.post(() -> callback.loadFailed(-1, "unsupported url: " + url));
      return;
    }
    mUrl = url;
    mWebView.loadUrl(url);
    main.post(() -> {
      callback.loadSuccess(new LoadResult(mWebView, url));
      callback.onNativeBridgeReady();
    });
  }

  public void notifyJoinPIP() {
    mWebView.evaluateJavascript("window.onJoinPIP && window.onJoinPIP()", null);
  }

  public void mute() {
    mMuted = true;
    mWebView.evaluateJavascript("window.setMuted && window.setMuted(true)", null);
  }

  public void unmute() {
    mMuted = false;
    mWebView.evaluateJavascript("window.setMuted && window.setMuted(false)", null);
  }
}
