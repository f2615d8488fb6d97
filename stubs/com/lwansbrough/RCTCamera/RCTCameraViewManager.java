// Stand-in for react-native-camera (legacy RCTCamera)'s view manager (a React Native library, which needs the React Native
// runtime): registered under its view name "RCTCamera".
package com.lwansbrough.RCTCamera;

import android.view.View;

import com.facebook.react.uimanager.ViewManager;

public class RCTCameraViewManager extends ViewManager<View, Object> {
  @Override
  public String getName() {
    return "RCTCamera";
  }
}
