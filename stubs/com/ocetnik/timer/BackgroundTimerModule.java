// Stand-in for react-native-background-timer's native module (a React Native library, which needs the React Native
// runtime): registered under its name "RNBackgroundTimer"; its methods are not called by the app's code.
package com.ocetnik.timer;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class BackgroundTimerModule extends ReactContextBaseJavaModule {
  public BackgroundTimerModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "RNBackgroundTimer";
  }
}
