// Stand-in for react-native-camera (legacy RCTCamera)'s native module (a React Native library, which needs the React Native
// runtime): registered under its name "RCTCameraModule"; its methods are not called by the app's code.
package com.lwansbrough.RCTCamera;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RCTCameraModule extends ReactContextBaseJavaModule {
  public RCTCameraModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "RCTCameraModule";
  }
}
