/*
 * Exposes the views of the fragment_hc_season layout as fourteen public final fields, and holds
 * one HCSeasonFragment.ViewModel in mVm. The constructor takes its views from
 * FragmentHcSeasonBindingImpl, which maps them from the inflated hierarchy. That subclass
 * implements setVm and writes texts and visibilities from the stored view model on each binding
 * pass. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's resource id.
 */
package com.gartetra.harmochromia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.harmochromia.AppResources;
import com.gartetra.harmochromia.ui.feature.core.controls.HCSeasonFragment;
import com.gartetra.harmochromia.ui.widget.GradientLineView;

public abstract class FragmentHcSeasonBinding extends ViewDataBinding {
  public final AppCompatTextView continueButton;

  public final AppCompatTextView discoverResultButton;

  public final LinearLayoutCompat hcArOptions;

  public final AppCompatTextView resultInfoTv;

  public final AppCompatTextView resultWordTv;

  public final GradientLineView seasonGradientUnderLine;

  public final LinearLayoutCompat seasonOptionsLayout;

  public final AppCompatImageView seasonResultImage;

  public final AppCompatTextView seasonTipTv;

  public final AppCompatTextView seasonTitle;

  public final AppCompatTextView tryOutColoursBackButton;

  public final AppCompatTextView tryOutColoursButton;

  public final LinearLayoutCompat tryOutColoursOptions;

  public final AppCompatTextView tryOutColoursResultButton;

  /**
   * Last view model passed to setVm; it is null until then, and the Impl reads it once at the
   * start of each binding pass.
   */
  protected HCSeasonFragment.ViewModel mVm;

  /**
   * The Impl passes 2 as _localFieldCount, one slot for each LiveData flag it observes on the view
   * model.
   */
  protected FragmentHcSeasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView continueButton, AppCompatTextView discoverResultButton,
      LinearLayoutCompat hcArOptions, AppCompatTextView resultInfoTv,
      AppCompatTextView resultWordTv, GradientLineView seasonGradientUnderLine,
      LinearLayoutCompat seasonOptionsLayout, AppCompatImageView seasonResultImage,
      AppCompatTextView seasonTipTv, AppCompatTextView seasonTitle,
      AppCompatTextView tryOutColoursBackButton, AppCompatTextView tryOutColoursButton,
      LinearLayoutCompat tryOutColoursOptions, AppCompatTextView tryOutColoursResultButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.discoverResultButton = discoverResultButton;
    this.hcArOptions = hcArOptions;
    this.resultInfoTv = resultInfoTv;
    this.resultWordTv = resultWordTv;
    this.seasonGradientUnderLine = seasonGradientUnderLine;
    this.seasonOptionsLayout = seasonOptionsLayout;
    this.seasonResultImage = seasonResultImage;
    this.seasonTipTv = seasonTipTv;
    this.seasonTitle = seasonTitle;
    this.tryOutColoursBackButton = tryOutColoursBackButton;
    this.tryOutColoursButton = tryOutColoursButton;
    this.tryOutColoursOptions = tryOutColoursOptions;
    this.tryOutColoursResultButton = tryOutColoursResultButton;
  }

  /**
   * The Impl stores vm, sets its dirty bit, notifies BR.vm and requests a rebind; setVariable with
   * BR.vm also routes here.
   */
  public abstract void setVm(HCSeasonFragment.ViewModel vm);

  /**
   * Returns the field as it stands, so the result is null before the first setVm.
   */
  public HCSeasonFragment.ViewModel getVm() {
    return mVm;
  }

  /**
   * Resolves to the two-argument overload taking an Object component, with that component null.
   */
  public static FragmentHcSeasonBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * With attachToRoot false, root still supplies layout params to the inflated view but does not
   * receive it as a child.
   */
  public static FragmentHcSeasonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The view should be the root of a fragment_hc_season hierarchy, because bind(view, null) looks
   * the binding up by that layout id.
   */
  public static FragmentHcSeasonBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentHcSeasonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentHcSeasonBinding>inflateInternal(inflater, AppResources.layout.fragment_hc_season, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentHcSeasonBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentHcSeasonBinding>inflateInternal(inflater, AppResources.layout.fragment_hc_season, null, false, component);
  }

  @Deprecated
  public static FragmentHcSeasonBinding bind(View view, Object component) {
    // The library returns the binding for this layout id, and the cast narrows it to this type.
    return (FragmentHcSeasonBinding)bind(component, view, AppResources.layout.fragment_hc_season);
  }
}
