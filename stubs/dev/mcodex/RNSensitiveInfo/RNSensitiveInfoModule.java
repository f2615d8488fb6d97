// Stand-in for react-native-sensitive-info's native module (a React Native library, which needs the React Native
// runtime): registered under its name "RNSensitiveInfo"; its methods are not called by the app's code.
package dev.mcodex.RNSensitiveInfo;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RNSensitiveInfoModule extends ReactContextBaseJavaModule {
  public RNSensitiveInfoModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "RNSensitiveInfo";
  }
}
