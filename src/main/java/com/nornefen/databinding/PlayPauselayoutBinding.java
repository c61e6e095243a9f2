/*
 * Exposes the root ConstraintLayout and six image views of the play_pauselayout layout, along with
 * static inflate and bind methods for it. HeropageFragmentBinding reaches these views through its
 * ll field. Each short overload supplies DataBindingUtil.getDefaultComponent() and forwards to a
 * deprecated overload, which calls the library with R.layout.play_pauselayout.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornefen.R;

public abstract class PlayPauselayoutBinding extends ViewDataBinding {
  /**
   * This field is the layout's root view itself, so hiding or showing it affects every view in
   * this layout.
   */
  @NonNull
  public final ConstraintLayout clPlaypause;

  @NonNull
  public final ImageView imgAudio;

  @NonNull
  public final ImageView imgHintbackground;

  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgbackward;

  @NonNull
  public final ImageView imgforward;

  /**
   * The six ImageView parameters follow name order: imgAudio, imgHintbackground, imgPause,
   * imgPlay, imgbackward, imgforward. Lowercase names sort after capitalised ones, so a caller
   * must not reorder them by meaning.
   */
  protected PlayPauselayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPlaypause, ImageView imgAudio, ImageView imgHintbackground,
      ImageView imgPause, ImageView imgPlay, ImageView imgbackward, ImageView imgforward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPlaypause = clPlaypause;
    this.imgAudio = imgAudio;
    this.imgHintbackground = imgHintbackground;
    this.imgPause = imgPause;
    this.imgPlay = imgPlay;
    this.imgbackward = imgbackward;
    this.imgforward = imgforward;
  }

  @NonNull
  public static PlayPauselayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayPauselayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated ConstraintLayout is added to root, and the binding, not
    // root, is returned.
    return ViewDataBinding.<PlayPauselayoutBinding>inflateInternal(inflater, R.layout.play_pauselayout, root, attachToRoot, component);
  }

  @NonNull
  public static PlayPauselayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayPauselayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayPauselayoutBinding>inflateInternal(inflater, R.layout.play_pauselayout, null, false, component);
  }

  public static PlayPauselayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayPauselayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from play_pauselayout; the cast assumes that layout.
    return (PlayPauselayoutBinding)bind(component, view, R.layout.play_pauselayout);
  }
}
