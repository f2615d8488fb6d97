/*
 * Gives typed access to two views of the layout_tutorial_item_view layout: a title text view and a
 * LinearLayoutCompat named innerItemLayout. It can bind a view tree that already exists or inflate
 * the layout. The overloads without a component pass null to the deprecated Object-typed
 * overloads. Those overloads call the ViewDataBinding helpers with the layout_tutorial_item_view
 * resource id and cast the result to this type. The concrete subclass looks both views up by id.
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

public abstract class LayoutTutorialItemViewBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor. In the concrete subclass this is not the root; the root
   * is held privately there.
   */
  public final LinearLayoutCompat innerItemLayout;

  public final AppCompatTextView themeTitle;

  /**
   * Only subclasses call this. The LinearLayoutCompat comes before the text view in the
   * parameters, and the subclass must keep that order.
   */
  protected LayoutTutorialItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat innerItemLayout, AppCompatTextView themeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.innerItemLayout = innerItemLayout;
    this.themeTitle = themeTitle;
  }

  /**
   * Delegates with a null component. The view must be the root of an inflated
   * layout_tutorial_item_view for the cast below to hold.
   */
  public static LayoutTutorialItemViewBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller attaches
   * getRoot() itself.
   */
  public static LayoutTutorialItemViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutTutorialItemViewBinding bind(View view, Object component) {
    // The cast relies on the layout id resolving to a subclass of this type.
    return (LayoutTutorialItemViewBinding)bind(component, view, AppResources.layout.layout_tutorial_item_view);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutTutorialItemViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates through DataBindingUtil with the given component and returns the
    // new binding.
    return (LayoutTutorialItemViewBinding)inflateInternal(inflater, AppResources.layout.layout_tutorial_item_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the result is detached.
   */
  public static LayoutTutorialItemViewBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutTutorialItemViewBinding inflate(LayoutInflater inflater, Object component) {
    // Passes null as root and false as attachToRoot.
    return (LayoutTutorialItemViewBinding)inflateInternal(inflater, AppResources.layout.layout_tutorial_item_view, null, false, component);
  }
}
