/*
 * Checks that the React host is built from exactly the expected packages, in order. It then checks
 * that every native module those packages name can be created. Each module is looked up by name,
 * and a lookup that fails with "Could not find module" is recorded instead of failing at once. The
 * recorded names are compared with an empty set at the end.
 */
package com.lorrevo.reactpackages;

import static org.junit.Assert.assertEquals;

import com.facebook.p0.g_2;
import com.facebook.react.ReactInstanceManager;
import com.lorrevo.MainApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The host collects MainApplication's packages and creates each module they name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class AppPackagesTest {

  @Test
  public void hostCreatesEveryModuleThePackagesName() {
    ReactInstanceManager host =
        ((MainApplication) RuntimeEnvironment.getApplication()).a().getReactInstanceManager();
    List<Class<?>> packages = new ArrayList<>();
    // Records the class of each package, in the host's order, because the lists below are compared
    // in order.
    host.getPackages().forEach(p -> packages.add(p.getClass()));
    // the autolinked library packages, then the app's own
    List<Class<?>> expected = new ArrayList<>();
    // The expected order is the packages g_2 returns, followed by the app's three packages.
    new g_2(null).a().forEach(p -> expected.add(p.getClass()));
    expected.addAll(Arrays.asList(AppReactPackage.class, CameraPackage.class, YouTubePackage.class));
    assertEquals(expected, packages);

    // The react context must be created before any module can be looked up.
    host.createReactContext();
    Set<String> notCreated = new TreeSet<>();
    for (String name : host.getNativeModuleNames()) {
      try {
        // A module found under a name must report that same name; any exception other than
        // IllegalArgumentException fails the test.
        assertEquals(name, host.getNativeModule(name).getName());
      } catch (IllegalArgumentException e) {
        assertEquals("Could not find module " + name, e.getMessage());
        notCreated.add(name);
      }
    }
    // The packages name 58 modules in all.
    assertEquals(58, host.getNativeModuleNames().size());
    // Modules whose classes other parts of the app still have to bring into the build.
    assertEquals(new TreeSet<>(),
        notCreated);
  }
}
