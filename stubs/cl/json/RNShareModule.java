// Stand-in for react-native-share's native module (a React Native library, which needs the React Native
// runtime): registered under its name "RNShare"; its methods are not called by the app's code.
package cl.json;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RNShareModule extends ReactContextBaseJavaModule {
  public RNShareModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "RNShare";
  }
}
