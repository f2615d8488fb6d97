// Stand-in for react-native-youtube's view manager (a React Native library, which needs the React Native
// runtime): registered under its view name "ReactYouTube".
package com.inprogress.reactnativeyoutube;

import android.view.View;

import com.facebook.react.uimanager.ViewManager;

public class YouTubeManager extends ViewManager<View, Object> {
  @Override
  public String getName() {
    return "ReactYouTube";
  }
}
