/*
 * Base data-binding class for the activity_hc layout, exposing the layout's FragmentContainerView
 * and a vm variable of type HCActivity.ViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the activity_hc layout id. The
 * concrete subclass supplies setVm and the binding behaviour, and callers get instances through
 * these factories.
 */
package com.gartetra.harmochromia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.gartetra.harmochromia.AppResources;
import com.gartetra.harmochromia.ui.feature.HCActivity;

public abstract class ActivityHcBinding extends ViewDataBinding {

    public final FragmentContainerView hcOnboardingNavHost;

    /**
     * Holds the value last given to setVm; it stays null until a subclass stores one, and getVm
     * returns it unchanged.
     */
    protected HCActivity.ViewModel mVm;

    protected ActivityHcBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                FragmentContainerView hcOnboardingNavHost) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hcOnboardingNavHost = hcOnboardingNavHost;
    }

    public abstract void setVm(@Nullable HCActivity.ViewModel vm);

    @Nullable
    public HCActivity.ViewModel getVm() {
        return mVm;
    }

    /**
     * Inflates without a parent by delegating to the two-argument overload with a null component,
     * which in turn passes a null root and attachToRoot false.
     */
    @NonNull
    public static ActivityHcBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static ActivityHcBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityHcBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHcBinding>inflateInternal(inflater, AppResources.layout.activity_hc, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityHcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {

        return ViewDataBinding.<ActivityHcBinding>inflateInternal(inflater, AppResources.layout.activity_hc, null, false,
                component);
    }

    public static ActivityHcBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * The result is cast to this type, so the view must have been inflated from activity_hc.
     */
    @Deprecated
    public static ActivityHcBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHcBinding) ViewDataBinding.bind(component, view, AppResources.layout.activity_hc);
    }
}
