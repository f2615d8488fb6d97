/*
 * Gives typed access to a single FrameLayout, arFragment, in the view_augmented_selfie layout. It
 * can bind a view tree that already exists or inflate the layout. The overloads without a
 * component pass null to the deprecated Object-typed overloads. Those overloads call the
 * ViewDataBinding helpers with the view_augmented_selfie resource id and cast the result to this
 * type. In the concrete subclass this FrameLayout is the layout root.
 */
package com.gartetra.harmochromia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.harmochromia.AppResources;

public abstract class ViewAugmentedSelfieBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor. The concrete subclass passes the root view here.
   */
  public final FrameLayout arFragment;

  /**
   * Only subclasses call this. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ViewAugmentedSelfieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout arFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arFragment = arFragment;
  }

  /**
   * Delegates with a null component. The view must be the root of an inflated
   * view_augmented_selfie for the cast below to hold.
   */
  public static ViewAugmentedSelfieBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * root only supplies layout parameters unless attachToRoot is true, in which case the new tree
   * is also added to root.
   */
  public static ViewAugmentedSelfieBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewAugmentedSelfieBinding bind(View view, Object component) {
    // The cast relies on the layout id resolving to a subclass of this type.
    return (ViewAugmentedSelfieBinding)bind(component, view, AppResources.layout.view_augmented_selfie);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewAugmentedSelfieBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates through DataBindingUtil with the given component.
    return (ViewAugmentedSelfieBinding)inflateInternal(inflater, AppResources.layout.view_augmented_selfie, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the result is detached.
   */
  public static ViewAugmentedSelfieBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewAugmentedSelfieBinding inflate(LayoutInflater inflater, Object component) {
    // Passes null as root and false as attachToRoot.
    return (ViewAugmentedSelfieBinding)inflateInternal(inflater, AppResources.layout.view_augmented_selfie, null, false, component);
  }
}
