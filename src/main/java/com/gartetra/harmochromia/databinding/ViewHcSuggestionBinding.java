/*
 * Offers static ways to bind or inflate the suggestion layout as a binding with three views: two
 * TextViews, suggestionDescription and suggestionHeader, and one ImageView, suggestionImage. The
 * short overloads pass a null component to the Object-typed ones. Those call the base bind or
 * inflateInternal with the suggestion layout id and cast the result. The Impl subclass passes the
 * views from their mapped slots.
 */
package com.gartetra.harmochromia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.harmochromia.AppResources;

public abstract class ViewHcSuggestionBinding extends ViewDataBinding {
  /**
   * The TextView with id suggestionDescription, filled from slot 1.
   */
  public final TextView suggestionDescription;

  /**
   * The TextView with id suggestionHeader, filled from slot 2.
   */
  public final TextView suggestionHeader;

  /**
   * The ImageView with id suggestionImage, filled from slot 3.
   */
  public final ImageView suggestionImage;

  /**
   * Subclasses pass the views in the order description, header, image. Swapping two of the
   * TextView arguments would still compile but would switch the fields.
   */
  protected ViewHcSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView suggestionDescription, TextView suggestionHeader, ImageView suggestionImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.suggestionDescription = suggestionDescription;
    this.suggestionHeader = suggestionHeader;
    this.suggestionImage = suggestionImage;
  }

  public static ViewHcSuggestionBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component to the Object-typed overload.
    return bind(view, null);
  }

  public static ViewHcSuggestionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot true the view joins root. With false, root only provides layout params.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ViewHcSuggestionBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // No parent is given, so the layout's root layout params are not applied.
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewHcSuggestionBinding bind(View view, Object component) {
    // Binds an already inflated suggestion view, and the cast assumes that layout's binding class.
    return (ViewHcSuggestionBinding)bind(component, view, AppResources.layout.view_hc_suggestion);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewHcSuggestionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates the suggestion layout and then creates its binding from the result.
    return (ViewHcSuggestionBinding)inflateInternal(inflater, AppResources.layout.view_hc_suggestion, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewHcSuggestionBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and false for attaching, so the caller must add the view.
    return (ViewHcSuggestionBinding)inflateInternal(inflater, AppResources.layout.view_hc_suggestion, null, false, component);
  }
}
