/*
 * Gives typed access to five views of the view_hc_option layout: a ShapeableImageView button, a
 * highlight image, two text labels and a FrameLayout. It can bind a view tree that already exists
 * or inflate the layout. The overloads without a component pass null to the deprecated
 * Object-typed overloads. Those overloads call the ViewDataBinding helpers with the view_hc_option
 * resource id and cast the result to this type. A subclass must supply the five views through the
 * protected constructor.
 */
package com.gartetra.harmochromia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.gartetra.harmochromia.AppResources;

public abstract class ViewHcOptionBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor, so a binding always refers to the
   * same views for its whole life.
   */
  public final AppCompatTextView forYouLabel;

  /**
   * A Material ShapeableImageView, so its shape comes from a shape appearance model rather than
   * from the plain image bounds.
   */
  public final ShapeableImageView hcOptionButton;

  public final AppCompatImageView hcOptionHighlight;

  public final AppCompatTextView hcOptionLabel;

  public final FrameLayout viewHcOptionFy;

  /**
   * Only subclasses call this. The five views are stored under the parameters of the same name, in
   * the order given, and _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ViewHcOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView forYouLabel, ShapeableImageView hcOptionButton,
      AppCompatImageView hcOptionHighlight, AppCompatTextView hcOptionLabel,
      FrameLayout viewHcOptionFy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forYouLabel = forYouLabel;
    this.hcOptionButton = hcOptionButton;
    this.hcOptionHighlight = hcOptionHighlight;
    this.hcOptionLabel = hcOptionLabel;
    this.viewHcOptionFy = viewHcOptionFy;
  }

  /**
   * Delegates with a null component. The view must be the root of an inflated view_hc_option for
   * the cast below to hold.
   */
  public static ViewHcOptionBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * root only supplies layout parameters unless attachToRoot is true, in which case the new tree
   * is also added to root.
   */
  public static ViewHcOptionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewHcOptionBinding bind(View view, Object component) {
    // The cast relies on the view_hc_option id resolving to a subclass of this type. A different
    // binding type would fail the cast.
    return (ViewHcOptionBinding)bind(component, view, AppResources.layout.view_hc_option);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewHcOptionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates through DataBindingUtil with the given component and returns the
    // binding created for the new tree.
    return (ViewHcOptionBinding)inflateInternal(inflater, AppResources.layout.view_hc_option, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the result is detached until the caller
   * adds getRoot() to a parent.
   */
  public static ViewHcOptionBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewHcOptionBinding inflate(LayoutInflater inflater, Object component) {
    // Passes null as root and false as attachToRoot.
    return (ViewHcOptionBinding)inflateInternal(inflater, AppResources.layout.view_hc_option, null, false, component);
  }
}
