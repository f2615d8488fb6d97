// Stand-in for @react-native-community/geolocation's native module (a React Native library, which needs the React Native
// runtime): registered under its name "RNCGeolocation"; its methods are not called by the app's code.
package com.reactnativecommunity.geolocation;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class GeolocationModule extends ReactContextBaseJavaModule {
  public GeolocationModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "RNCGeolocation";
  }
}
