/*
 * Exposes the views of the scanning-preparation dialog layout as typed final fields, and offers
 * static factories that inflate or bind that layout. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with the same layout resource. Every bind overload funnels into
 * the inherited bind, which picks the concrete subclass that fills in the fields. The layout
 * declares no variables, so the binding only gives typed access to views.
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

import com.gartetra.harmochromia.AppResources;

public abstract class DialogScanningPreparationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView countDownTv;

  @NonNull
  public final AppCompatTextView readyDesc;

  @NonNull
  public final AppCompatTextView readyTitle;

  @NonNull
  public final LinearLayoutCompat step2ScanningPreparationTipLayout;

  /**
   * The subclass locates the views and passes them in this order. It passes 0 as _localFieldCount
   * because nothing in this layout is observed.
   */
  protected DialogScanningPreparationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView countDownTv, AppCompatTextView readyDesc,
      AppCompatTextView readyTitle, LinearLayoutCompat step2ScanningPreparationTipLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownTv = countDownTv;
    this.readyDesc = readyDesc;
    this.readyTitle = readyTitle;
    this.step2ScanningPreparationTipLayout = step2ScanningPreparationTipLayout;
  }

  @NonNull
  public static DialogScanningPreparationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component registered through
    // DataBindingUtil. With no parent, the layout params of the root element are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogScanningPreparationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScanningPreparationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate route ends here, so the view tree and its binding object are always created
    // together for this one layout resource.
    return ViewDataBinding.<DialogScanningPreparationLayoutBinding>inflateInternal(inflater, AppResources.layout.dialog_scanning_preparation_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogScanningPreparationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogScanningPreparationLayoutBinding>inflateInternal(inflater, AppResources.layout.dialog_scanning_preparation_layout, null, false, component);
  }

  public static DialogScanningPreparationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogScanningPreparationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout, since bind chooses the binding
    // class from the layout resource passed here.
    return (DialogScanningPreparationLayoutBinding)bind(component, view, AppResources.layout.dialog_scanning_preparation_layout);
  }
}
