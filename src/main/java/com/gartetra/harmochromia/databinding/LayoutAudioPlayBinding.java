/*
 * Exposes the views of the layout_audio_play layout as five public final fields: the play
 * operation image, the seek bar, the title, and the played and remaining time texts. The
 * constructor fills them once from the views that LayoutAudioPlayBindingImpl maps. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout's resource id.
 */
package com.gartetra.harmochromia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.harmochromia.AppResources;

public abstract class LayoutAudioPlayBinding extends ViewDataBinding {
  public final AppCompatImageView audioPlayOperationButton;

  public final SeekBar audioSeekBar;

  public final AppCompatTextView audioTitle;

  public final AppCompatTextView playedTime;

  public final AppCompatTextView remainingTime;

  /**
   * The Impl passes 0 as _localFieldCount because nothing in this layout is observed.
   */
  protected LayoutAudioPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView audioPlayOperationButton, SeekBar audioSeekBar,
      AppCompatTextView audioTitle, AppCompatTextView playedTime,
      AppCompatTextView remainingTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlayOperationButton = audioPlayOperationButton;
    this.audioSeekBar = audioSeekBar;
    this.audioTitle = audioTitle;
    this.playedTime = playedTime;
    this.remainingTime = remainingTime;
  }

  /**
   * Resolves to the two-argument overload taking an Object component, with that component null.
   */
  public static LayoutAudioPlayBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * With attachToRoot false, root still supplies layout params to the inflated view but does not
   * receive it as a child.
   */
  public static LayoutAudioPlayBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The view should be the root of a layout_audio_play hierarchy, because bind(view, null) looks
   * the binding up by that layout id.
   */
  public static LayoutAudioPlayBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LayoutAudioPlayBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutAudioPlayBinding>inflateInternal(inflater, AppResources.layout.layout_audio_play, root, attachToRoot, component);
  }

  @Deprecated
  public static LayoutAudioPlayBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LayoutAudioPlayBinding>inflateInternal(inflater, AppResources.layout.layout_audio_play, null, false, component);
  }

  @Deprecated
  public static LayoutAudioPlayBinding bind(View view, Object component) {
    return (LayoutAudioPlayBinding)bind(component, view, AppResources.layout.layout_audio_play);
  }
}
