/*
 * Declares the typed handle for the fragment_hc_core layout: eighteen public final view fields,
 * among them an ARSelfieView, an HCCutOutSelfieView and a FragmentContainerView, all set once by
 * the constructor. It also holds a nullable HCCoreHostFragment.ViewModel slot and static
 * factories. The plain inflate and bind factories forward a null component to deprecated
 * overloads, which pass the layout id to ViewDataBinding's inflateInternal or bind to build the
 * concrete subclass. Callers then set the model with setVm, and the subclass drives the texture
 * and visibility of some of these views from it.
 */
package com.gartetra.harmochromia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.gartetra.harmochromia.R;
import com.gartetra.harmochromia.ar.ARSelfieView;
import com.gartetra.harmochromia.ui.feature.core.HCCoreHostFragment;
import com.gartetra.harmochromia.ui.widget.HCCutOutSelfieView;

public abstract class FragmentHcCoreBinding extends ViewDataBinding {

    public final AppCompatTextView audioGuidanceTip;
    public final LinearLayoutCompat audioPlayControlLayout;
    public final LinearLayoutCompat audioReminderLayout;
    public final AppCompatImageView audioStatusIcon;
    public final AppCompatTextView audioStatusText;
    public final FrameLayout centerOperationLayout;
    public final AppCompatTextView faceScanSuccessTip;
    /**
     * The subclass hands this view and hcCutOut the same texture drawable from the view model.
     */
    public final ARSelfieView hcAugmented;
    public final FrameLayout hcControls;
    public final CoordinatorLayout hcCoordinatorLayout;
    public final AppCompatImageView hcCoreStep;
    public final HCCutOutSelfieView hcCutOut;
    public final FragmentContainerView hcFeatureNavHost;
    /**
     * The subclass sets this view's visibility from the model's scanning value: VISIBLE when true,
     * GONE otherwise.
     */
    public final ImageView hcFwatureScanner;
    public final RelativeLayout hcToolbar;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView questionLogo;
    public final LinearLayoutCompat scanFacialDataCapturedLayout;

    /**
     * localFieldCount is forwarded so the superclass can reserve one observer slot per observed
     * view-model value; the subclass passes three.
     */
    protected FragmentHcCoreBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatTextView audioGuidanceTip
        , LinearLayoutCompat audioPlayControlLayout
        , LinearLayoutCompat audioReminderLayout
        , AppCompatImageView audioStatusIcon
        , AppCompatTextView audioStatusText
        , FrameLayout centerOperationLayout
        , AppCompatTextView faceScanSuccessTip
        , ARSelfieView hcAugmented
        , FrameLayout hcControls
        , CoordinatorLayout hcCoordinatorLayout
        , AppCompatImageView hcCoreStep
        , HCCutOutSelfieView hcCutOut
        , FragmentContainerView hcFeatureNavHost
        , ImageView hcFwatureScanner
        , RelativeLayout hcToolbar
        , AppCompatImageView ivBack
        , AppCompatImageView questionLogo
        , LinearLayoutCompat scanFacialDataCapturedLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.audioGuidanceTip = audioGuidanceTip;
        this.audioPlayControlLayout = audioPlayControlLayout;
        this.audioReminderLayout = audioReminderLayout;
        this.audioStatusIcon = audioStatusIcon;
        this.audioStatusText = audioStatusText;
        this.centerOperationLayout = centerOperationLayout;
        this.faceScanSuccessTip = faceScanSuccessTip;
        this.hcAugmented = hcAugmented;
        this.hcControls = hcControls;
        this.hcCoordinatorLayout = hcCoordinatorLayout;
        this.hcCoreStep = hcCoreStep;
        this.hcCutOut = hcCutOut;
        this.hcFeatureNavHost = hcFeatureNavHost;
        this.hcFwatureScanner = hcFwatureScanner;
        this.hcToolbar = hcToolbar;
        this.ivBack = ivBack;
        this.questionLogo = questionLogo;
        this.scanFacialDataCapturedLayout = scanFacialDataCapturedLayout;
    }

    /**
     * The subclass stores the model, marks it dirty and schedules a rebind. With null, the next
     * pass clears the texture, sets the scanner to GONE and sets the drag-gesture view to
     * INVISIBLE.
     */
    public abstract void setVm(@Nullable HCCoreHostFragment.ViewModel vm);

    public HCCoreHostFragment.ViewModel getVm() {
        return mVm;
    }

    /**
     * Read once at the start of each binding pass, so a setVm only reaches the views after that
     * pass runs.
     */
    protected HCCoreHostFragment.ViewModel mVm;

    @NonNull
    public static FragmentHcCoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component returned here is unused; null is passed on as the component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentHcCoreBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    public static FragmentHcCoreBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // The view must be the root of an inflated fragment_hc_core; the layout id below tells the
        // helper which binding class to build.
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static FragmentHcCoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the caller must add
        // the returned view.
        return ViewDataBinding.<FragmentHcCoreBinding>inflateInternal(inflater, R.layout.fragment_hc_core, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentHcCoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root's XML layout parameters are not applied until the view
        // is added to a container.
        return ViewDataBinding.<FragmentHcCoreBinding>inflateInternal(inflater, R.layout.fragment_hc_core, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FragmentHcCoreBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHcCoreBinding)bind(component, view, R.layout.fragment_hc_core);
    }
}
