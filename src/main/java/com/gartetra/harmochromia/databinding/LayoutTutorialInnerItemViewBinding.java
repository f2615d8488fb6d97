/*
 * Gives typed access to the views of the layout_tutorial_inner_item_view layout: a
 * LinearLayoutCompat container, an image and a text view. It can bind a view tree that already
 * exists or inflate the layout. The overloads without a component pass null to the deprecated
 * Object-typed overloads. Those overloads call the ViewDataBinding helpers with the
 * layout_tutorial_inner_item_view resource id and cast the result to this type.
 * LayoutTutorialInnerItemViewBindingImpl supplies the concrete views.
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

public abstract class LayoutTutorialInnerItemViewBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor. In the concrete subclass this is also the layout root.
   */
  public final LinearLayoutCompat innerItemContainer;

  public final AppCompatImageView innerItemImage;

  public final AppCompatTextView innerItemName;

  /**
   * Only subclasses call this. The three views are stored under the parameters of the same name,
   * and _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected LayoutTutorialInnerItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat innerItemContainer, AppCompatImageView innerItemImage,
      AppCompatTextView innerItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.innerItemContainer = innerItemContainer;
    this.innerItemImage = innerItemImage;
    this.innerItemName = innerItemName;
  }

  /**
   * Delegates with a null component. The view must be the root of an inflated
   * layout_tutorial_inner_item_view, or the cast in the overload below cannot hold.
   */
  public static LayoutTutorialInnerItemViewBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * root only supplies layout parameters unless attachToRoot is true. In that case the inflated
   * tree is also added to root.
   */
  public static LayoutTutorialInnerItemViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutTutorialInnerItemViewBinding bind(View view, Object component) {
    // The cast relies on the layout id resolving to a subclass of this type.
    return (LayoutTutorialInnerItemViewBinding)bind(component, view, AppResources.layout.layout_tutorial_inner_item_view);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutTutorialInnerItemViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates through DataBindingUtil with the given component and returns the
    // binding created for the new tree.
    return (LayoutTutorialInnerItemViewBinding)inflateInternal(inflater, AppResources.layout.layout_tutorial_inner_item_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the result is detached and carries no
   * parent layout parameters.
   */
  public static LayoutTutorialInnerItemViewBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutTutorialInnerItemViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes null as root and false as attachToRoot.
    return (LayoutTutorialInnerItemViewBinding)inflateInternal(inflater, AppResources.layout.layout_tutorial_inner_item_view, null, false, component);
  }
}
