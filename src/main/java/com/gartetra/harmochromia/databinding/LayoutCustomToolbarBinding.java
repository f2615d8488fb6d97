/*
 * Gives typed access to the three image views of the layout_custom_toolbar layout, either by
 * binding a view tree that already exists or by inflating the layout. The overloads without a
 * component pass null to the deprecated Object-typed overloads. Those overloads call the
 * ViewDataBinding helpers with the layout_custom_toolbar resource id and cast the result to this
 * type. The concrete subclass below fills the view fields in its constructor.
 */
package com.gartetra.harmochromia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.harmochromia.AppResources;

public abstract class LayoutCustomToolbarBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so callers read the view directly
   * instead of looking it up by id.
   */
  public final ImageView ivBack;

  public final ImageView questionLogo;

  public final ImageView stepLogo;

  /**
   * Only subclasses call this. _localFieldCount goes straight to ViewDataBinding, and each view is
   * stored under the parameter of the same name, so the caller must pass them in this order.
   */
  protected LayoutCustomToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView questionLogo, ImageView stepLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.questionLogo = questionLogo;
    this.stepLogo = stepLogo;
  }

  /**
   * Delegates with a null component. The view must be the root of an inflated
   * layout_custom_toolbar for the cast in the overload below to hold.
   */
  public static LayoutCustomToolbarBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add
   * getRoot() to a parent itself.
   */
  public static LayoutCustomToolbarBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutCustomToolbarBinding bind(View view, Object component) {
    // The cast holds only while the layout_custom_toolbar id resolves to a subclass of this type,
    // such as LayoutCustomToolbarBindingImpl.
    return (LayoutCustomToolbarBinding)bind(component, view, AppResources.layout.layout_custom_toolbar);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutCustomToolbarBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (LayoutCustomToolbarBinding)inflateInternal(inflater, AppResources.layout.layout_custom_toolbar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned binding's root is detached
   * until the caller adds it.
   */
  public static LayoutCustomToolbarBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutCustomToolbarBinding inflate(LayoutInflater inflater, Object component) {
    return (LayoutCustomToolbarBinding)inflateInternal(inflater, AppResources.layout.layout_custom_toolbar, null, false, component);
  }
}
