package com.zaldavel.react.selverel;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.selverel.mfemakeupkit.widgets.MFEMakeupView;
import com.zaldavel.react.selverel.makeup.LiveScanViews;

/**
 * Creates the makeup view for the RCTSelverelView component and stores it in LiveScanViews, so
 * modules reach it through the singleton rather than by tag.
 */
public class SelverelManager extends SimpleViewManager<MFEMakeupView> {
  public static final String REACT_CLASS = "RCTSelverelView";
  @Override
  public MFEMakeupView createViewInstance(ThemedReactContext reactContext) {
    MFEMakeupView makeupView = new MFEMakeupView(reactContext);
    LiveScanViews.getInstance().setMakeupView(makeupView);
    // The returned view is the one the singleton holds after the set above.
    return LiveScanViews.getInstance().getMakeupView();
  }

  @Override
  public String getName() {
    return REACT_CLASS;
  }
}
