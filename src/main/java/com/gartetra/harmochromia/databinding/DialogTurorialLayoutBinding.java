/*
 * Declares the typed view fields of the tutorial dialog layout and the topItem variable that
 * drives its two side labels, plus static inflate and bind factories. All inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout resource, and all bind overloads reach the
 * inherited bind. The concrete subclass supplies the located views through the constructor.
 * Callers change the labels through setTopItem, whose implementation stores the value in mTopItem
 * and schedules the views to refresh.
 */
package com.gartetra.harmochromia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.harmochromia.AppResources;
import com.gartetra.harmochromia.ui.data.TutorialDialogTopLayoutData;
import com.gartetra.harmochromia.ui.widget.AudioPlayerView;

public abstract class DialogTurorialLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat audioPlayOutLayout;

  @NonNull
  public final AudioPlayerView audioPlayView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final LinearLayoutCompat dialogCloseLy;

  @NonNull
  public final LinearLayoutCompat dialogContentLayout;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final LinearLayoutCompat floatView;

  @NonNull
  public final LinearLayoutCompat itemLayout;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatTextView leftTv;

  @NonNull
  public final NestedScrollView nestedScrollLayout;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatTextView rightTv;

  /**
   * Holds the last value passed to setTopItem, and the subclass reads it on each bind pass. A null
   * value leaves both side labels hidden with null text.
   */
  @Bindable
  protected TutorialDialogTopLayoutData mTopItem;

  /**
   * The views arrive already located and cast by the subclass, in exactly this parameter order.
   * Many parameters share a type, so swapping two of them would silently bind the wrong view.
   */
  protected DialogTurorialLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat audioPlayOutLayout, AudioPlayerView audioPlayView,
      AppCompatImageView closeIv, LinearLayoutCompat dialogCloseLy,
      LinearLayoutCompat dialogContentLayout, AppCompatTextView dialogTitle,
      LinearLayoutCompat floatView, LinearLayoutCompat itemLayout, AppCompatImageView leftIcon,
      AppCompatTextView leftTv, NestedScrollView nestedScrollLayout, AppCompatImageView rightIcon,
      AppCompatTextView rightTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlayOutLayout = audioPlayOutLayout;
    this.audioPlayView = audioPlayView;
    this.closeIv = closeIv;
    this.dialogCloseLy = dialogCloseLy;
    this.dialogContentLayout = dialogContentLayout;
    this.dialogTitle = dialogTitle;
    this.floatView = floatView;
    this.itemLayout = itemLayout;
    this.leftIcon = leftIcon;
    this.leftTv = leftTv;
    this.nestedScrollLayout = nestedScrollLayout;
    this.rightIcon = rightIcon;
    this.rightTv = rightTv;
  }

  @NonNull
  public static DialogTurorialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component registered with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTurorialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTurorialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate route ends here with the tutorial layout resource.
    return ViewDataBinding.<DialogTurorialLayoutBinding>inflateInternal(inflater, AppResources.layout.dialog_turorial_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogTurorialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTurorialLayoutBinding>inflateInternal(inflater, AppResources.layout.dialog_turorial_layout, null, false, component);
  }

  public static DialogTurorialLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTurorialLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of the tutorial layout.
    return (DialogTurorialLayoutBinding)bind(component, view, AppResources.layout.dialog_turorial_layout);
  }

  @Nullable
  public TutorialDialogTopLayoutData getTopItem() {
    // Returns the stored reference itself. Changing fields inside it does not trigger a rebind,
    // because the subclass does not observe this object.
    return mTopItem;
  }

  /**
   * Implementations must store the value in mTopItem and request a rebind, otherwise the labels
   * keep their old text.
   */
  public abstract void setTopItem(@Nullable TutorialDialogTopLayoutData topItem);
}
