/*
 * Offers static ways to bind or inflate the season item layout as a binding with four views. The
 * short overloads pass a null component to the Object-typed ones. Those call bind or
 * inflateInternal with the season item layout id and cast the result. The Impl subclass fills
 * customSeasonViewLayout with the layout root and the other three fields with children found by
 * id.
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

public abstract class ViewSeasonItemBinding extends ViewDataBinding {
  /**
   * Holds the root view itself from slot 0, not a child, so changing it affects the whole item.
   */
  public final LinearLayoutCompat customSeasonViewLayout;

  /**
   * The TextView with id for_you_label, from slot 1.
   */
  public final AppCompatTextView forYouLabel;

  /**
   * The ImageView with id season_image, from slot 2.
   */
  public final AppCompatImageView seasonImage;

  /**
   * The TextView with id season_title, from slot 3.
   */
  public final AppCompatTextView seasonTitle;

  /**
   * Arguments come in the order root, label, image, title. The two AppCompatTextView parameters
   * can be swapped without a compile error.
   */
  protected ViewSeasonItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat customSeasonViewLayout, AppCompatTextView forYouLabel, AppCompatImageView seasonImage, AppCompatTextView seasonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customSeasonViewLayout = customSeasonViewLayout;
    this.forYouLabel = forYouLabel;
    this.seasonImage = seasonImage;
    this.seasonTitle = seasonTitle;
  }

  public static ViewSeasonItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component to the Object-typed overload.
    return bind(view, null);
  }

  public static ViewSeasonItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot false, root only supplies layout params and the view stays unattached.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ViewSeasonItemBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With no parent, the layout's root layout params are ignored during inflation.
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewSeasonItemBinding bind(View view, Object component) {
    // Binds a view already inflated from the season item layout, and the cast assumes that
    // layout's binding.
    return (ViewSeasonItemBinding)bind(component, view, AppResources.layout.view_season_item);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewSeasonItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates the season item layout and then builds its binding from the new view.
    return (ViewSeasonItemBinding)inflateInternal(inflater, AppResources.layout.view_season_item, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewSeasonItemBinding inflate(LayoutInflater inflater, Object component) {
    // Passes no parent and does not attach, so adding the view is left to the caller.
    return (ViewSeasonItemBinding)inflateInternal(inflater, AppResources.layout.view_season_item, null, false, component);
  }
}
