// Stand-in for react-native-youtube's native module (a React Native library, which needs the React Native
// runtime): registered under its name "YouTubeModule"; its methods are not called by the app's code.
package com.inprogress.reactnativeyoutube;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class YouTubeModule extends ReactContextBaseJavaModule {
  public YouTubeModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "YouTubeModule";
  }
}
