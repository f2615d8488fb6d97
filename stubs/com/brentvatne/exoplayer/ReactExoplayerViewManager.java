// Stand-in for react-native-video's view manager (a React Native library, which needs the React Native
// runtime): registered under its view name "RCTVideo".
package com.brentvatne.exoplayer;

import android.view.View;

import com.facebook.react.uimanager.ViewManager;

public class ReactExoplayerViewManager extends ViewManager<View, Object> {
  @Override
  public String getName() {
    return "RCTVideo";
  }
}
