/*
 * Declares the typed handle for the fragment_hc_chromatic layout: eleven public final view fields
 * set once by the constructor, a nullable view-model slot read through getVm and written by the
 * abstract setVm, and static factories that inflate or bind that layout. The three non-deprecated
 * factories pass a null component to the deprecated overloads. Those overloads hand the layout id
 * to ViewDataBinding's inflateInternal or bind helpers, which return the concrete subclass that
 * fills the fields. Callers get an instance from a factory and then call setVm before the views
 * show any view-model text.
 */
package com.gartetra.harmochromia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.harmochromia.R;
import com.gartetra.harmochromia.ui.feature.core.controls.HCChromaticFragment;

public abstract class FragmentHcChromaticBinding extends ViewDataBinding {

    public final AppCompatTextView hcManualChromaticButton;
    public final LinearLayoutCompat hcManualChromaticControlLayout;
    public final LinearLayoutCompat hcManualOptions;
    public final AppCompatTextView hcUndertoneButton;
    public final LinearLayoutCompat scanningLayout;
    public final View selectEyeColourStepView;
    public final View selectHariColorStepView;
    public final View selectSkinToneStepView;
    public final AppCompatTextView selectTitle;
    public final LinearLayoutCompat shareFacialLayout;
    public final AppCompatTextView skipTv;

    /**
     * Stores each view reference as given. localFieldCount goes to the superclass, which reserves
     * one observer slot per observed field, so a subclass with nothing observed passes zero.
     */
    protected FragmentHcChromaticBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatTextView hcManualChromaticButton
        , LinearLayoutCompat hcManualChromaticControlLayout
        , LinearLayoutCompat hcManualOptions
        , AppCompatTextView hcUndertoneButton
        , LinearLayoutCompat scanningLayout
        , View selectEyeColourStepView
        , View selectHariColorStepView
        , View selectSkinToneStepView
        , AppCompatTextView selectTitle
        , LinearLayoutCompat shareFacialLayout
        , AppCompatTextView skipTv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.hcManualChromaticButton = hcManualChromaticButton;
        this.hcManualChromaticControlLayout = hcManualChromaticControlLayout;
        this.hcManualOptions = hcManualOptions;
        this.hcUndertoneButton = hcUndertoneButton;
        this.scanningLayout = scanningLayout;
        this.selectEyeColourStepView = selectEyeColourStepView;
        this.selectHariColorStepView = selectHariColorStepView;
        this.selectSkinToneStepView = selectSkinToneStepView;
        this.selectTitle = selectTitle;
        this.shareFacialLayout = shareFacialLayout;
        this.skipTv = skipTv;
    }

    /**
     * The subclass stores the model in mVm, marks it dirty and schedules a rebind; null is
     * accepted, and the bound texts then become null on the next pass.
     */
    public abstract void setVm(@Nullable HCChromaticFragment.ViewModel vm);

    public HCChromaticFragment.ViewModel getVm() {
        return mVm;
    }

    /**
     * Shared with the subclass: written in setVm and read once at the start of each binding pass;
     * null until setVm is called.
     */
    protected HCChromaticFragment.ViewModel mVm;

    @NonNull
    public static FragmentHcChromaticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The returned default component is discarded; the null passed next means no custom
        // component is used.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentHcChromaticBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    public static FragmentHcChromaticBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Only valid on a view inflated from fragment_hc_chromatic; the layout id passed below
        // tells the helper which binding class to build.
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static FragmentHcChromaticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned root view itself.
        return ViewDataBinding.<FragmentHcChromaticBinding>inflateInternal(inflater, R.layout.fragment_hc_chromatic, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentHcChromaticBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHcChromaticBinding>inflateInternal(inflater, R.layout.fragment_hc_chromatic, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FragmentHcChromaticBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHcChromaticBinding)bind(component, view, R.layout.fragment_hc_chromatic);
    }
}
