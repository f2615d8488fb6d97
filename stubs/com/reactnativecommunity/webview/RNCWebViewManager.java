// Stand-in for react-native-webview's view manager (a React Native library, which needs the React Native
// runtime): registered under its view name "RNCWebView".
package com.reactnativecommunity.webview;

import android.view.View;

import com.facebook.react.uimanager.ViewManager;

public class RNCWebViewManager extends ViewManager<View, Object> {
  @Override
  public String getName() {
    return "RNCWebView";
  }
}
