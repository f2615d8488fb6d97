// Stand-in for React Native's ReactInstanceManager. React Native's runtime (its JavaScript engine
// and native libraries) can't run here; this plays the host's part that JavaScript would: it
// creates the ReactApplicationContext, collects the host's packages and their view managers,
// creates a module when it is first asked for by name, and calls a module's @ReactMethod methods.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.p0.u;
import com.facebook.react.bridge.ModuleHolder;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ReactInstanceManager {
  private final Application mApplication;
  private final List<u> mPackages;
  private final String mJSMainModulePath;
  private final Map<String, ModuleHolder> mModules = new LinkedHashMap<>();
  private final List<ViewManager> mViewManagers = new ArrayList<>();
  private ReactApplicationContext mCurrentReactContext;

  public ReactInstanceManager(Application application, List<u> packages, String jsMainModulePath) {
    mApplication = application;
    mPackages = packages;
    mJSMainModulePath = jsMainModulePath;
  }

  public List<u> getPackages() {
    return mPackages;
  }

  public String getJSMainModulePath() {
    return mJSMainModulePath;
  }

  public ReactContext getCurrentReactContext() {
    return mCurrentReactContext;
  }

  /** Creates the context once and registers every package's modules and view managers. */
  public ReactApplicationContext createReactContext() {
    if (mCurrentReactContext == null) {
      ReactApplicationContext reactContext = new ReactApplicationContext(mApplication);
      for (u reactPackage : mPackages) {
        processPackage(reactPackage, reactContext);
      }
      reactContext.addNativeModule(UIManagerModule.class, new UIManagerModule(reactContext, mViewManagers));
      mCurrentReactContext = reactContext;
    }
    return mCurrentReactContext;
  }

  private void processPackage(u reactPackage, ReactApplicationContext reactContext) {
    Iterable<ModuleHolder> holders;
    if (reactPackage instanceof LazyReactPackage) {
      holders = ((LazyReactPackage) reactPackage).getNativeModuleIterator(reactContext);
    } else if (reactPackage instanceof TurboReactPackage) {
      holders = ((TurboReactPackage) reactPackage).getNativeModuleIterator(reactContext);
    } else {
      List<ModuleHolder> eager = new ArrayList<>();
      for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
        eager.add(new ModuleHolder(module));
      }
      holders = eager;
    }
    for (ModuleHolder holder : holders) {
      mModules.put(holder.getName(), holder);
    }
    mViewManagers.addAll(reactPackage.createViewManagers(reactContext));
  }

  public Set<String> getNativeModuleNames() {
    return mModules.keySet();
  }

  public List<ViewManager> getViewManagers() {
    return mViewManagers;
  }

  /** The module registered under this name, created on first use. */
  public NativeModule getNativeModule(String name) {
    createReactContext();
    ModuleHolder holder = mModules.get(name);
    if (holder == null) {
      throw new IllegalArgumentException("No native module " + name);
    }
    return holder.getModule();
  }

  /** Calls a public @ReactMethod of a module, as JavaScript's NativeModules.X.method(...) would. */
  public Object callNativeMethod(String moduleName, String methodName, Object... args) {
    NativeModule module = getNativeModule(moduleName);
    for (Method method : module.getClass().getMethods()) {
      if (method.getName().equals(methodName) && isReactMethod(method)) {
        try {
          return method.invoke(module, args);
        } catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
          throw new RuntimeException(e.getCause());
        }
      }
    }
    throw new IllegalArgumentException(moduleName + " has no @ReactMethod " + methodName);
  }

  /** Marked @ReactMethod itself or, as a module spec's implementation, where the spec declares it. */
  private static boolean isReactMethod(Method method) {
    for (Class<?> type = method.getDeclaringClass(); type != null; type = type.getSuperclass()) {
      try {
        if (type.getDeclaredMethod(method.getName(), method.getParameterTypes())
            .isAnnotationPresent(ReactMethod.class)) {
          return true;
        }
      } catch (NoSuchMethodException e) {
        // not declared at this level
      }
    }
    return false;
  }

  public void onHostResume(Activity activity) {
    createReactContext().onHostResume(activity);
  }

  public void onHostPause(Activity activity) {
    if (mCurrentReactContext != null && mCurrentReactContext.getCurrentActivity() == activity) {
      mCurrentReactContext.onHostPause();
    }
  }

  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    if (mCurrentReactContext != null) {
      mCurrentReactContext.onActivityResult(activity, requestCode, resultCode, data);
    }
  }

  public void onHostDestroy(Activity activity) {
    if (mCurrentReactContext != null && mCurrentReactContext.getCurrentActivity() == activity) {
      mCurrentReactContext.onHostDestroy();
    }
  }
}
