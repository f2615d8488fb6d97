// Stand-in for React Native's generated autolinking PackageList (shortened name g_2; a =
// getPackages): the packages of the libraries linked from the tree. React Native's own core package
// needs its runtime and is not listed.
package com.facebook.p0;

import java.util.ArrayList;

public class g_2 {
  public g_2(t reactNativeHost) {}

  public ArrayList<u> a() {
    return new ArrayList<>();
  }
}
