// Stand-in for the fenrivex live SDK's PiPManager (outside code, not served): the one in-app mini
// window. It holds a loaded page's WebView in a small frame over the activity's content with a
// close button; a click on the page tells the listener, the close button destroys the window.
package com.fenrivex.sdk.pip;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.fenrivex.sdk.webview.WebViewController;
import com.fenrivex.sdk.webview.WebViewManager;

public class PiPManager {
  private static WebViewController sController;
  private static PiPListener sListener;
  private static FrameLayout sWindow;

  public static boolean isInPIP() {
    return sWindow != null;
  }

  public static WebViewController getWebViewController() {
    return sController;
  }

  /** The mini window's frame while it is shown. */
  public static View getPiPWindow() {
    return sWindow;
  }

  /** Shows the controller's page in the mini window over the activity, replacing any earlier one. */
  public static void showPiP(Activity activity, WebViewController controller, PiPListener listener) {
    hideAndDestroyPiPWebView();
    int width = activity.getResources().getDisplayMetrics().widthPixels / 3;
    FrameLayout window = new FrameLayout(activity);
    window.addView(controller.getBdlWebView(), new FrameLayout.LayoutParams(width, width * 16 / 9));
    controller.getBdlWebView().setOnClickListener(v -> listener.onPiPWindowClicked(false));
    controller.getBdlWebView().setOnLongClickListener(v -> listener.onPiPWindowClicked(true));
    Button close = new Button(activity);
    close.setText("×");
    close.setOnClickListener(v -> {
      hideAndDestroyPiPWebView();
      listener.onManualDestroyPiPWebview();
    });
    window.addView(close, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
    ((ViewGroup) activity.getWindow().getDecorView()).addView(window, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
    sController = controller;
    sListener = listener;
    sWindow = window;
    listener.onPiPWindowAppear();
  }

  public static void hideAndDestroyPiPWebView() {
    if (sWindow == null) {
      return;
    }
    ((ViewGroup) sWindow.getParent()).removeView(sWindow);
    sWindow.removeAllViews();
    WebViewManager.remove(sController);
    sController.getBdlWebView().destroy();
    PiPListener listener = sListener;
    sWindow = null;
    sController = null;
    sListener = null;
    listener.onPiPWindowDisappear();
  }
}
