// Stand-in for react-native-keychain's native module (a React Native library, which needs the React Native
// runtime): registered under its name "RNKeychainManager"; its methods are not called by the app's code.
package com.oblador.keychain;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class KeychainModule extends ReactContextBaseJavaModule {
  public KeychainModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "RNKeychainManager";
  }
}
