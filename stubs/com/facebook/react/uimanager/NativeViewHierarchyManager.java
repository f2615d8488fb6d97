// Stand-in for React Native's NativeViewHierarchyManager: the native views by their React tag
// (b = resolveView, the name the code calls).
package com.facebook.react.uimanager;

import android.util.SparseArray;
import android.view.View;

public class NativeViewHierarchyManager {
  private final SparseArray<View> mTagsToViews = new SparseArray<>();

  void addView(int tag, View view) {
    mTagsToViews.put(tag, view);
  }

  public View b(int tag) {
    View view = mTagsToViews.get(tag);
    if (view == null) {
      throw new IllegalViewOperationException("Trying to resolve view with tag " + tag + " which doesn't exist");
    }
    return view;
  }
}
