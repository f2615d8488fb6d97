// Stand-in for React Native's ReactContext: the context the host hands its modules. The current
// activity follows the host's resume/pause/destroy calls, which reach the modules' lifecycle
// listeners; the host's own modules (UIManagerModule) are found by class; calls to JavaScript
// modules are kept in order, since no JavaScript runs here to receive them.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReactContext extends ContextWrapper {
  private final List<Object[]> mJSCalls = new ArrayList<>();
  private final List<ActivityEventListener> mActivityEventListeners = new ArrayList<>();
  private final List<LifecycleEventListener> mLifecycleEventListeners = new ArrayList<>();
  private final Map<Class<?>, NativeModule> mNativeModules = new HashMap<>();
  private Activity mCurrentActivity;

  public ReactContext(Context base) {
    super(base);
  }

  public Activity getCurrentActivity() {
    return mCurrentActivity;
  }

  public void onHostResume(Activity activity) {
    mCurrentActivity = activity;
    for (LifecycleEventListener listener : new ArrayList<>(mLifecycleEventListeners)) listener.onHostResume();
  }

  public void onHostPause() {
    for (LifecycleEventListener listener : new ArrayList<>(mLifecycleEventListeners)) listener.onHostPause();
  }

  public void onHostDestroy() {
    for (LifecycleEventListener listener : new ArrayList<>(mLifecycleEventListeners)) listener.onHostDestroy();
    mCurrentActivity = null;
  }

  public void addLifecycleEventListener(LifecycleEventListener listener) {
    mLifecycleEventListeners.add(listener);
  }

  /** A module the host itself provides (UIManagerModule), as the host registered it. */
  public <T extends NativeModule> T getNativeModule(Class<T> moduleInterface) {
    return moduleInterface.cast(mNativeModules.get(moduleInterface));
  }

  public <T extends NativeModule> void addNativeModule(Class<T> moduleInterface, T module) {
    mNativeModules.put(moduleInterface, module);
  }

  /** The host is running: JavaScript can receive calls. */
  public boolean hasActiveReactInstance() {
    return true;
  }

  public void addActivityEventListener(ActivityEventListener listener) {
    mActivityEventListeners.add(listener);
  }

  /** Hands the host activity's result to every listening module. */
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    for (ActivityEventListener listener : new ArrayList<>(mActivityEventListeners)) {
      listener.onActivityResult(activity, requestCode, resultCode, data);
    }
  }

  /** A JavaScript module: each call on it is kept as {method name, arguments...}. */
  public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
    return jsInterface.cast(
        Proxy.newProxyInstance(
            jsInterface.getClassLoader(),
            new Class<?>[] {jsInterface},
            (proxy, method, args) -> {
              Object[] call = new Object[1 + (args == null ? 0 : args.length)];
              call[0] = method.getName();
              if (args != null) System.arraycopy(args, 0, call, 1, args.length);
              mJSCalls.add(call);
              return null;
            }));
  }

  /** What JavaScript would have received, in order. */
  public List<Object[]> getJSCalls() {
    return mJSCalls;
  }
}
