/*
 * Exposes the views of the fragment_hc_manual_chromatic layout as five public final fields: the
 * options row, the undertone button and three step views. The constructor fills these fields once,
 * from the views that FragmentHcManualChromaticBindingImpl finds in the inflated hierarchy. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout's resource id. Callers therefore receive an instance made by the data binding
 * library instead of constructing one.
 */
package com.gartetra.harmochromia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.harmochromia.AppResources;

public abstract class FragmentHcManualChromaticBinding extends ViewDataBinding {
  public final LinearLayoutCompat hcManualOptions;

  public final AppCompatTextView hcUndertoneButton;

  public final View selectEyeColourStepView;

  public final View selectHariColorStepView;

  public final View selectSkinToneStepView;

  /**
   * _localFieldCount is the number of observable slots the base class allocates; the Impl passes 0
   * because this layout watches no fields or LiveData.
   */
  protected FragmentHcManualChromaticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat hcManualOptions, AppCompatTextView hcUndertoneButton, View selectEyeColourStepView,
      View selectHariColorStepView, View selectSkinToneStepView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hcManualOptions = hcManualOptions;
    this.hcUndertoneButton = hcUndertoneButton;
    this.selectEyeColourStepView = selectEyeColourStepView;
    this.selectHariColorStepView = selectHariColorStepView;
    this.selectSkinToneStepView = selectSkinToneStepView;
  }

  /**
   * Resolves to the two-argument overload taking an Object component, with that component null.
   */
  public static FragmentHcManualChromaticBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * With attachToRoot false, root still supplies layout params to the inflated view but does not
   * receive it as a child.
   */
  public static FragmentHcManualChromaticBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The view should be the root of a fragment_hc_manual_chromatic hierarchy, because the lookup in
   * bind(view, null) is keyed by that layout id.
   */
  public static FragmentHcManualChromaticBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentHcManualChromaticBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentHcManualChromaticBinding>inflateInternal(inflater, AppResources.layout.fragment_hc_manual_chromatic, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentHcManualChromaticBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentHcManualChromaticBinding>inflateInternal(inflater, AppResources.layout.fragment_hc_manual_chromatic, null, false, component);
  }

  @Deprecated
  public static FragmentHcManualChromaticBinding bind(View view, Object component) {
    // The library returns the binding registered for this layout id, and the cast narrows it to
    // this type.
    return (FragmentHcManualChromaticBinding)bind(component, view, AppResources.layout.fragment_hc_manual_chromatic);
  }
}
