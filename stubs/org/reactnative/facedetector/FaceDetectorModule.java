// Stand-in for react-native-camera's native module (a React Native library, which needs the React Native
// runtime): registered under its name "RNFaceDetector"; its methods are not called by the app's code.
package org.reactnative.facedetector;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class FaceDetectorModule extends ReactContextBaseJavaModule {
  public FaceDetectorModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "RNFaceDetector";
  }
}
