// Stand-in for React Native's ReactApplication (shortened name o; a = getReactNativeHost).
package com.facebook.p0;

public interface o {
  t a();
}
