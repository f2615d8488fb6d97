// Stand-in for React Native's UIBlock: work a module runs on the UI thread with the native views.
package com.facebook.react.uimanager;

public interface UIBlock {
  void execute(NativeViewHierarchyManager nativeViewHierarchyManager);
}
