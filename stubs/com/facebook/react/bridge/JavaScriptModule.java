// Stand-in for React Native's JavaScriptModule: marker of the interfaces through which native
// code calls JavaScript.
package com.facebook.react.bridge;

public interface JavaScriptModule {}
