// Stand-in for react-native-geolocation-service's native module (a React Native library, which needs the React Native
// runtime): registered under its name "RNFusedLocation"; its methods are not called by the app's code.
package com.agontuk.RNFusedLocation;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RNFusedLocationModule extends ReactContextBaseJavaModule {
  public RNFusedLocationModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "RNFusedLocation";
  }
}
