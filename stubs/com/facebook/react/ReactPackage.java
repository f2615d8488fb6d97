// Stand-in for React Native's ReactPackage under its own name (the shortened name is p0.u): a
// package of native modules and view managers that the host collects.
package com.facebook.react;

import com.facebook.p0.u;

public interface ReactPackage extends u {}
