// Stand-in for react-native-permissions's native module (a React Native library, which needs the React Native
// runtime): registered under its name "RNPermissions"; its methods are not called by the app's code.
package com.zoontek.rnpermissions;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RNPermissionsModule extends ReactContextBaseJavaModule {
  public RNPermissionsModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "RNPermissions";
  }
}
