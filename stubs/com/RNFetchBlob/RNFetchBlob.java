// Stand-in for rn-fetch-blob's native module (a React Native library, which needs the React Native
// runtime): registered under its name "RNFetchBlob"; its methods are not called by the app's code.
package com.RNFetchBlob;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RNFetchBlob extends ReactContextBaseJavaModule {
  public RNFetchBlob(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "RNFetchBlob";
  }
}
