// Stand-in for React Native's JSIModulePackage: JSI modules need the JavaScript engine, which the
// host stand-in does not have, so it holds nothing.
package com.facebook.react.bridge;

public interface JSIModulePackage {}
