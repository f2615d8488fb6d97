// Stand-in for React Native's TurboReactPackage under its shortened name a_2.
package com.facebook.react;

public abstract class a_2 extends TurboReactPackage {}
