// Stand-in for react-native-code-push's CodePushUpdateManager (a React Native library; its update
// service can't be reached here): no CodePush update is ever installed, so there is no current
// package.
package com.microsoft.codepush.react;

import org.json.JSONObject;

public class CodePushUpdateManager {
  public CodePushUpdateManager(String documentsDirectory) {}

  public JSONObject getCurrentPackage() {
    return null;
  }
}
