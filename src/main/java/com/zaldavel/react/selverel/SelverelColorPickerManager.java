/*
 * Exposes the shade matching view to React Native as RCTColorPickerView. Each time React creates
 * the view, the new instance is registered in the LiveScanViews singleton and the view read back
 * from it is returned, so native code can reach the on-screen view there.
 */
package com.zaldavel.react.selverel;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.selverel.mfemakeupkit.shadematch.MFEMakeupShadeMatchingView;
import com.zaldavel.react.selverel.makeup.LiveScanViews;

public class SelverelColorPickerManager extends SimpleViewManager<MFEMakeupShadeMatchingView> {

    public static final String REACT_CLASS = "RCTColorPickerView";

    private Activity currentActivity;

    public void setAcitiviy(Activity activity) {
        this.currentActivity = activity;
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @NonNull
    @Override
    public MFEMakeupShadeMatchingView createViewInstance(@NonNull ThemedReactContext reactContext) {
        MFEMakeupShadeMatchingView shadeMatchingView = new MFEMakeupShadeMatchingView(reactContext);
        LiveScanViews.getInstance().setShadeMatchingView(shadeMatchingView);
        return LiveScanViews.getInstance().getShadeMatchingView();
    }
}
