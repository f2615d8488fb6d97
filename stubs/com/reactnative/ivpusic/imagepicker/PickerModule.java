// Stand-in for react-native-image-crop-picker's native module (a React Native library, which needs the React Native
// runtime): registered under its name "ImageCropPicker"; its methods are not called by the app's code.
package com.reactnative.ivpusic.imagepicker;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class PickerModule extends ReactContextBaseJavaModule {
  public PickerModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "ImageCropPicker";
  }
}
