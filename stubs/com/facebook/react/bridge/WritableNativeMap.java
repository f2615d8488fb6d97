// Stand-in for React Native's WritableNativeMap: held in plain Java (no native library).
package com.facebook.react.bridge;

public class WritableNativeMap extends JavaOnlyMap {}
