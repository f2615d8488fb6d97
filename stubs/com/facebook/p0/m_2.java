// Stand-in for React Native's ReactActivityDelegate (shortened name m_2; a = createRootView):
// loads the app component into a root view and tells the host when the activity resumes, pauses,
// gets a result and ends.
package com.facebook.p0;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class m_2 {
  private final Activity mActivity;
  private final String mMainComponentName;

  public m_2(Activity activity, String mainComponentName) {
    mActivity = activity;
    mMainComponentName = mainComponentName;
  }

  protected x a() {
    return new x(mActivity);
  }

  protected void onCreate(Bundle savedInstanceState) {
    if (mMainComponentName != null) {
      x rootView = a();
      rootView.startReactApplication(getReactNativeHost().getReactInstanceManager(), mMainComponentName);
      mActivity.setContentView(rootView);
    }
  }

  protected void onResume() {
    getReactNativeHost().getReactInstanceManager().onHostResume(mActivity);
  }

  protected void onPause() {
    getReactNativeHost().getReactInstanceManager().onHostPause(mActivity);
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    getReactNativeHost().getReactInstanceManager().onActivityResult(mActivity, requestCode, resultCode, data);
  }

  protected void onDestroy() {
    getReactNativeHost().getReactInstanceManager().onHostDestroy(mActivity);
  }

  private t getReactNativeHost() {
    return ((o) mActivity.getApplication()).a();
  }
}
