// Stand-in for @react-native-voice/voice's native module (a React Native library, which needs the React Native
// runtime): registered under its name "RCTVoice"; its methods are not called by the app's code.
package com.wenkesj.voice;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class VoiceModule extends ReactContextBaseJavaModule {
  public VoiceModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "RCTVoice";
  }
}
