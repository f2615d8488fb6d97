// Stand-in for react-native-reanimated's native module (a React Native library, which needs the React Native
// runtime): registered under its name "ReanimatedModule"; its methods are not called by the app's code.
package com.swmansion.reanimated;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class ReanimatedModule extends ReactContextBaseJavaModule {
  public ReanimatedModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "ReanimatedModule";
  }
}
