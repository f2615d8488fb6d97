// Stand-in for react-native-fs's native module (a React Native library, which needs the React Native
// runtime): registered under its name "RNFSManager"; its methods are not called by the app's code.
package com.rnfs;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RNFSManager extends ReactContextBaseJavaModule {
  public RNFSManager(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "RNFSManager";
  }
}
