/*
 * Offers static ways to bind or inflate the palette layout as a binding that exposes two
 * LinearLayouts, colors1 and colors2. The short overloads pass a null component to the
 * Object-typed ones. Those call bind or inflateInternal with the palette layout id and cast the
 * result. The Impl subclass supplies the two views through the constructor.
 */
package com.gartetra.harmochromia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.harmochromia.AppResources;

public abstract class ViewHcPaletteBinding extends ViewDataBinding {
  /**
   * The LinearLayout with id colors1, filled from slot 1 by the Impl.
   */
  public final LinearLayout colors1;

  /**
   * The LinearLayout with id colors2, filled from slot 2.
   */
  public final LinearLayout colors2;

  /**
   * Both views are stored once and stay fixed for the binding's life.
   */
  protected ViewHcPaletteBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout colors1, LinearLayout colors2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colors1 = colors1;
    this.colors2 = colors2;
  }

  public static ViewHcPaletteBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component to the Object-typed overload.
    return bind(view, null);
  }

  public static ViewHcPaletteBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // When attachToRoot is false, root only lends its layout params and the view is not added.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ViewHcPaletteBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Uses no parent, so the layout's root layout params are dropped.
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewHcPaletteBinding bind(View view, Object component) {
    // Expects a view inflated from the palette layout, since the cast assumes that layout's
    // binding.
    return (ViewHcPaletteBinding)bind(component, view, AppResources.layout.view_hc_palette);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewHcPaletteBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates the palette layout and builds its binding from the new view in one step.
    return (ViewHcPaletteBinding)inflateInternal(inflater, AppResources.layout.view_hc_palette, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewHcPaletteBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and does not attach, so the caller adds the view itself.
    return (ViewHcPaletteBinding)inflateInternal(inflater, AppResources.layout.view_hc_palette, null, false, component);
  }
}
