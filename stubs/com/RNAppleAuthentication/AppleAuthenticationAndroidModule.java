// Stand-in for @invertase/react-native-apple-authentication's native module (a React Native library, which needs the React Native
// runtime): registered under its name "RNAppleAuthModuleAndroid"; its methods are not called by the app's code.
package com.RNAppleAuthentication;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class AppleAuthenticationAndroidModule extends ReactContextBaseJavaModule {
  public AppleAuthenticationAndroidModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "RNAppleAuthModuleAndroid";
  }
}
