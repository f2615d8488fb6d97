// Stand-in for @react-native-community/async-storage's native module (a React Native library, which needs the React Native
// runtime): registered under its name "RNC_AsyncSQLiteDBStorage"; its methods are not called by the app's code.
package com.reactnativecommunity.asyncstorage;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class AsyncStorageModule extends ReactContextBaseJavaModule {
  public AsyncStorageModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "RNC_AsyncSQLiteDBStorage";
  }
}
