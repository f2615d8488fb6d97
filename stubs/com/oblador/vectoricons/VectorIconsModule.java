// Stand-in for react-native-vector-icons's native module (a React Native library, which needs the React Native
// runtime): registered under its name "RNVectorIconsModule"; its methods are not called by the app's code.
package com.oblador.vectoricons;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class VectorIconsModule extends ReactContextBaseJavaModule {
  public VectorIconsModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "RNVectorIconsModule";
  }
}
