/*
 * Exposes a hair view to React Native as RCTSelverelHairView. Each newly created instance is
 * registered in the LiveScanViews singleton and the view read back is returned, so other native
 * code can find the current hair view there.
 */
package com.zaldavel.react.selverel;

import androidx.annotation.NonNull;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.selverel.hairtracker.api.MFEHairView;
import com.zaldavel.react.selverel.makeup.LiveScanViews;

public class SelverelHairManager extends SimpleViewManager<MFEHairView> {

    public static final String REACT_CLASS = "RCTSelverelHairView";

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @NonNull
    @Override
    public MFEHairView createViewInstance(@NonNull ThemedReactContext reactContext) {
        MFEHairView hairView = new MFEHairView(reactContext);
        LiveScanViews.getInstance().setHairView(hairView);
        return LiveScanViews.getInstance().getHairView();
    }

}
