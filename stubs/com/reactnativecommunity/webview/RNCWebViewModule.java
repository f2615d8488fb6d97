// Stand-in for react-native-webview's native module (a React Native library, which needs the React Native
// runtime): registered under its name "RNCWebView"; its methods are not called by the app's code.
package com.reactnativecommunity.webview;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RNCWebViewModule extends ReactContextBaseJavaModule {
  public RNCWebViewModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "RNCWebView";
  }
}
