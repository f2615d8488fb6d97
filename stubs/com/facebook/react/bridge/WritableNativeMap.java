// Stand-in for React Native's WritableNativeMap: its maps live in native code, which can't run
// here, so it is a JavaOnlyMap.
package com.facebook.react.bridge;

public class WritableNativeMap extends JavaOnlyMap {
}
