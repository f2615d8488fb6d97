// Stand-in for react-native-aes-crypto's native module (a React Native library, which needs the React Native
// runtime): registered under its name "RCTAes"; its methods are not called by the app's code.
package com.tectiv3.aes;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RCTAes extends ReactContextBaseJavaModule {
  public RCTAes(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "RCTAes";
  }
}
