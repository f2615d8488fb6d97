// Stand-in for react-native-maps's native module (a React Native library, which needs the React Native
// runtime): registered under its name "AirMapModule"; its methods are not called by the app's code.
package com.airbnb.android.react.maps;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class AirMapModule extends ReactContextBaseJavaModule {
  public AirMapModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "AirMapModule";
  }
}
