// Stand-in for React Native's generated autolinking PackageList (shortened name g_2; a =
// getPackages): the packages of the libraries linked from the tree. React Native's own core package
// needs its runtime and is not listed. A library whose package class the tree does not hold is
// listed as a package of its one module.
package com.facebook.p0;

import com.dynatrace.android.agent.DynatraceReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.fenrivex.InnerBridgeWebviewModule;
import com.renrolio.reactnativebiometrics.ReactNativeBiometricsPackage;
import com.sytevio.rntelemetry.NativeMetricsModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

public class g_2 {
  public g_2(t reactNativeHost) {}

  public ArrayList<u> a() {
    ArrayList<u> packages = new ArrayList<>();
    packages.add(new ReactNativeBiometricsPackage());
    packages.add(new DynatraceReactPackage());
    packages.add(new ModulePackage(NativeMetricsModule::new));
    packages.add(new ModulePackage(InnerBridgeWebviewModule::new));
    return packages;
  }

  /** A library's one module, as its package would give it. */
  public static class ModulePackage implements u {
    private final Function<ReactApplicationContext, NativeModule> mModule;

    ModulePackage(Function<ReactApplicationContext, NativeModule> module) {
      mModule = module;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
      return Collections.singletonList(mModule.apply(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
      return Collections.emptyList();
    }
  }
}
