/*
 * Declares the typed view fields of the AR controls fragment layout and its vm variable of type
 * HCBaseArControlsFragment.ViewModel, plus static factories that inflate or bind the layout. All
 * inflate overloads end in ViewDataBinding.inflateInternal with this layout resource, and all bind
 * overloads end in the inherited bind. The subclass passes the located views to the constructor in
 * a fixed order. Setting vm lets the subclass watch the view model's button state and mirror it on
 * hcUndertoneButton.
 */
package com.gartetra.harmochromia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.harmochromia.AppResources;
import com.gartetra.harmochromia.ui.feature.core.controls.HCBaseArControlsFragment;

public abstract class FragmentHcArBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat fragmentRootLayout;

  @NonNull
  public final LinearLayout hcArOptions;

  @NonNull
  public final AppCompatTextView hcFragmentTitle;

  @NonNull
  public final AppCompatTextView hcUndertoneButton;

  @NonNull
  public final LinearLayoutCompat showDialogTipLy;

  @NonNull
  public final AppCompatTextView tipTv;

  /**
   * Holds the last value given to setVm, and the subclass reads it on each bind pass. A null value
   * leaves the undertone button disabled.
   */
  @Bindable
  protected HCBaseArControlsFragment.ViewModel mVm;

  /**
   * The subclass passes 1 as _localFieldCount, which reserves one slot for the LiveData it
   * observes. The views come in this fixed order.
   */
  protected FragmentHcArBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat fragmentRootLayout, LinearLayout hcArOptions,
      AppCompatTextView hcFragmentTitle, AppCompatTextView hcUndertoneButton,
      LinearLayoutCompat showDialogTipLy, AppCompatTextView tipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentRootLayout = fragmentRootLayout;
    this.hcArOptions = hcArOptions;
    this.hcFragmentTitle = hcFragmentTitle;
    this.hcUndertoneButton = hcUndertoneButton;
    this.showDialogTipLy = showDialogTipLy;
    this.tipTv = tipTv;
  }

  @NonNull
  public static FragmentHcArBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHcArBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHcArBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate route reaches this call with the fragment layout resource.
    return ViewDataBinding.<FragmentHcArBinding>inflateInternal(inflater, AppResources.layout.fragment_hc_ar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHcArBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHcArBinding>inflateInternal(inflater, AppResources.layout.fragment_hc_ar, null, false, component);
  }

  public static FragmentHcArBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHcArBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if view is the root of this layout.
    return (FragmentHcArBinding)bind(component, view, AppResources.layout.fragment_hc_ar);
  }

  @Nullable
  public HCBaseArControlsFragment.ViewModel getVm() {
    return mVm;
  }

  /**
   * Implementations store vm in mVm and request a rebind, so the button state follows the new view
   * model.
   */
  public abstract void setVm(@Nullable HCBaseArControlsFragment.ViewModel vm);
}
