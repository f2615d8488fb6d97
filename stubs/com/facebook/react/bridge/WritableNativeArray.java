// Stand-in for React Native's WritableNativeArray: held in plain Java (no native library).
package com.facebook.react.bridge;

public class WritableNativeArray extends JavaOnlyArray {}
