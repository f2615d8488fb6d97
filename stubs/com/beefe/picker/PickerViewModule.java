// Stand-in for react-native-picker's native module (a React Native library, which needs the React Native
// runtime): registered under its name "BEEPickerManager"; its methods are not called by the app's code.
package com.beefe.picker;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class PickerViewModule extends ReactContextBaseJavaModule {
  public PickerViewModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "BEEPickerManager";
  }
}
