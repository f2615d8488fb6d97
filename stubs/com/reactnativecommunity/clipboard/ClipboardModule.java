// Stand-in for @react-native-community/clipboard's native module (a React Native library, which needs the React Native
// runtime): registered under its name "RNCClipboard"; its methods are not called by the app's code.
package com.reactnativecommunity.clipboard;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class ClipboardModule extends ReactContextBaseJavaModule {
  public ClipboardModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "RNCClipboard";
  }
}
