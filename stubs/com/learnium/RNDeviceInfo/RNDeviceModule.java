// Stand-in for react-native-device-info's native module (a React Native library, which needs the React Native
// runtime): registered under its name "RNDeviceInfo"; its methods are not called by the app's code.
package com.learnium.RNDeviceInfo;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RNDeviceModule extends ReactContextBaseJavaModule {
  public RNDeviceModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "RNDeviceInfo";
  }
}
