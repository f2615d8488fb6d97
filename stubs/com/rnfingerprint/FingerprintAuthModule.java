// Stand-in for react-native-fingerprint-scanner's native module (a React Native library, which needs the React Native
// runtime): registered under its name "FingerprintAuth"; its methods are not called by the app's code.
package com.rnfingerprint;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class FingerprintAuthModule extends ReactContextBaseJavaModule {
  public FingerprintAuthModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "FingerprintAuth";
  }
}
