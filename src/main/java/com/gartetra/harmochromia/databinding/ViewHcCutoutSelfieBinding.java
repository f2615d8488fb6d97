/*
 * Gives typed access to an ImageView, overlayImage, and a CameraX PreviewView in the
 * view_hc_cutout_selfie layout. It can bind a view tree that already exists or inflate the layout.
 * The overloads without a component pass null to the deprecated Object-typed overloads. Those
 * overloads call the ViewDataBinding helpers with the view_hc_cutout_selfie resource id and cast
 * the result to this type. The concrete subclass finds both views by id under a ConstraintLayout
 * root.
 */
package com.gartetra.harmochromia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.harmochromia.AppResources;

public abstract class ViewHcCutoutSelfieBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor. Neither view field is the layout root.
   */
  public final ImageView overlayImage;

  public final PreviewView previewView;

  /**
   * Only subclasses call this. The ImageView comes before the PreviewView in the parameters, and
   * the subclass must keep that order.
   */
  protected ViewHcCutoutSelfieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView overlayImage, PreviewView previewView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayImage = overlayImage;
    this.previewView = previewView;
  }

  /**
   * Delegates with a null component. The view must be the root of an inflated
   * view_hc_cutout_selfie for the cast below to hold.
   */
  public static ViewHcCutoutSelfieBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller attaches
   * getRoot() itself.
   */
  public static ViewHcCutoutSelfieBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewHcCutoutSelfieBinding bind(View view, Object component) {
    // The cast relies on the layout id resolving to a subclass of this type.
    return (ViewHcCutoutSelfieBinding)bind(component, view, AppResources.layout.view_hc_cutout_selfie);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewHcCutoutSelfieBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates through DataBindingUtil with the given component.
    return (ViewHcCutoutSelfieBinding)inflateInternal(inflater, AppResources.layout.view_hc_cutout_selfie, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the result is detached.
   */
  public static ViewHcCutoutSelfieBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewHcCutoutSelfieBinding inflate(LayoutInflater inflater, Object component) {
    // Passes null as root and false as attachToRoot.
    return (ViewHcCutoutSelfieBinding)inflateInternal(inflater, AppResources.layout.view_hc_cutout_selfie, null, false, component);
  }
}
