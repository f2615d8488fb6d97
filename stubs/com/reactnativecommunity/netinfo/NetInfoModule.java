// Stand-in for @react-native-community/netinfo's native module (a React Native library, which needs the React Native
// runtime): registered under its name "RNCNetInfo"; its methods are not called by the app's code.
package com.reactnativecommunity.netinfo;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class NetInfoModule extends ReactContextBaseJavaModule {
  public NetInfoModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "RNCNetInfo";
  }
}
