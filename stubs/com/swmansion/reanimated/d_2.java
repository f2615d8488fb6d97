// Stand-in for react-native-reanimated's JSI module package (shortened name d_2): JSI modules need
// the JavaScript engine, which the host stand-in does not have.
package com.swmansion.reanimated;

import com.facebook.react.bridge.JSIModulePackage;

public class d_2 implements JSIModulePackage {}
