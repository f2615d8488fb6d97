// Stand-in for react-native-camera's view manager (a React Native library, which needs the React Native
// runtime): registered under its view name "RNCamera".
package org.reactnative.camera;

import android.view.View;

import com.facebook.react.uimanager.ViewManager;

public class CameraViewManager extends ViewManager<View, Object> {
  @Override
  public String getName() {
    return "RNCamera";
  }
}
