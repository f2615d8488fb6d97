// Stand-in for React Native's ReactNativeHost (shortened name t; members k = getUseDeveloperSupport,
// d = getJSIModulePackage, g = getPackages, e = getJSMainModuleName): holds the app's instance
// manager, made from the packages and JavaScript entry the app names.
package com.facebook.p0;

import android.app.Application;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JSIModulePackage;

import java.util.List;

public abstract class t {
  private final Application mApplication;
  private ReactInstanceManager mReactInstanceManager;

  protected t(Application application) {
    mApplication = application;
  }

  public ReactInstanceManager getReactInstanceManager() {
    if (mReactInstanceManager == null) {
      mReactInstanceManager = new ReactInstanceManager(mApplication, g(), e());
    }
    return mReactInstanceManager;
  }

  public abstract boolean k();

  protected JSIModulePackage d() {
    return null;
  }

  protected abstract List<u> g();

  protected String e() {
    return "index.android";
  }
}
