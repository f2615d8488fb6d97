/*
 * Offers static ways to bind or inflate the palette banner layout as a binding with no view
 * fields. The short overloads pass a null component to the Object-typed ones. Those call the base
 * class's bind or inflateInternal with the banner layout id and cast the result to this type.
 * Callers get a subclass instance, because this class is abstract.
 */
package com.gartetra.harmochromia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.harmochromia.AppResources;

public abstract class ViewHcPaletteBannerBinding extends ViewDataBinding {
  /**
   * Subclasses pass the binding component, the root and their count of watched fields. This class
   * itself keeps no view references.
   */
  protected ViewHcPaletteBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ViewHcPaletteBannerBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component to the Object-typed overload below.
    return bind(view, null);
  }

  public static ViewHcPaletteBannerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ViewHcPaletteBannerBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates without a parent, so the layout params on the layout's root element are not
    // applied.
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewHcPaletteBannerBinding bind(View view, Object component) {
    // Binds a view already inflated from the banner layout, and the cast assumes the binding made
    // for that layout.
    return (ViewHcPaletteBannerBinding)bind(component, view, AppResources.layout.view_hc_palette_banner);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewHcPaletteBannerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates the banner layout first and then builds its binding from the new view.
    return (ViewHcPaletteBannerBinding)inflateInternal(inflater, AppResources.layout.view_hc_palette_banner, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewHcPaletteBannerBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and false for attaching, so the new view stays detached.
    return (ViewHcPaletteBannerBinding)inflateInternal(inflater, AppResources.layout.view_hc_palette_banner, null, false, component);
  }
}
