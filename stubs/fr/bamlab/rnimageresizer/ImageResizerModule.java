// Stand-in for react-native-image-resizer's native module (a React Native library, which needs the React Native
// runtime): registered under its name "ImageResizerAndroid"; its methods are not called by the app's code.
package fr.bamlab.rnimageresizer;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class ImageResizerModule extends ReactContextBaseJavaModule {
  public ImageResizerModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "ImageResizerAndroid";
  }
}
