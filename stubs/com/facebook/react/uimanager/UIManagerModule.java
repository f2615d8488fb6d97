// Stand-in for React Native's UIManagerModule: the host's native view tree. JavaScript's part is
// played by the caller: it adds a root view, creates views by view manager name under tags with
// their props and sets a parent's children; modules run UI blocks on the main thread against
// those views.
package com.facebook.react.uimanager;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import java.util.List;

public class UIManagerModule extends ReactContextBaseJavaModule {
  private final List<ViewManager> mViewManagers;
  private final NativeViewHierarchyManager mViews = new NativeViewHierarchyManager();
  private final Handler mUiHandler = new Handler(Looper.getMainLooper());
  private int mNextRootTag = 1;

  public UIManagerModule(ReactApplicationContext reactContext, List<ViewManager> viewManagers) {
    super(reactContext);
    mViewManagers = viewManagers;
  }

  @Override
  public String getName() {
    return "UIManager";
  }

  /** Registers a root view; its tag is returned (1, 11, 21, ... as React Native numbers roots). */
  public int addRootView(ViewGroup rootView) {
    int tag = mNextRootTag;
    mNextRootTag += 10;
    mViews.addView(tag, rootView);
    return tag;
  }

  public void createView(int tag, String className, int rootViewTag, ReadableMap props) {
    for (ViewManager manager : mViewManagers) {
      if (manager.getName().equals(className)) {
        ThemedReactContext context = new ThemedReactContext(
            getReactApplicationContext(), mViews.b(rootViewTag).getContext());
        mViews.addView(tag, manager.createView(context, props == null ? JavaOnlyMap.of() : props));
        return;
      }
    }
    throw new IllegalViewOperationException("No ViewManager for " + className);
  }

  /** Makes the views of childrenTags (numbers) the children of the view of viewTag. */
  public void setChildren(int viewTag, ReadableArray childrenTags) {
    ViewGroup parent = (ViewGroup) mViews.b(viewTag);
    for (int i = 0; i < childrenTags.size(); i++) {
      View child = mViews.b(((Number) childrenTags.toArrayList().get(i)).intValue());
      parent.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
  }

  public void addUIBlock(UIBlock block) {
    mUiHandler.post(() -> block.execute(mViews));
  }
}
