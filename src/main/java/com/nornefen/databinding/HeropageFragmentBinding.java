/*
 * Holds final references to eighteen members of the heropage_fragment layout, two of which are
 * binding objects rather than views, and offers static inflate and bind methods for that layout.
 * ll is a PlayPauselayoutBinding, so its image views are reached as ll.imgPlay and so on.
 * bottomdata holds a HeropagebottomsheetFragmentBinding in the same way. The short inflate and
 * bind overloads add DataBindingUtil.getDefaultComponent() and forward to deprecated overloads
 * that pass R.layout.heropage_fragment.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornefen.R;
import com.nornefen.utils.CustomSwipeToRefresh;

public abstract class HeropageFragmentBinding extends ViewDataBinding {
  /**
   * Its type is a binding class rather than a view, so code reaches the views it holds through
   * this object, one level deeper than the other fields.
   */
  @NonNull
  public final HeropagebottomsheetFragmentBinding bottomdata;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final CoordinatorLayout coordinatorlayout;

  @NonNull
  public final FrameLayout ffDrawer;

  @NonNull
  public final ImageView imgBookmark;

  @NonNull
  public final ImageView imgDrawer;

  @NonNull
  public final ImageView imgHero;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgUp;

  /**
   * Its views are reached one level down, for example ll.imgPlay. This class has no imgPlay of its
   * own, unlike HeropageFragment11Binding.
   */
  @NonNull
  public final PlayPauselayoutBinding ll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomSwipeToRefresh swiperefresh;

  /**
   * Typed as AppCompatTextView, unlike the other text fields, which are plain TextView.
   */
  @NonNull
  public final AppCompatTextView tvHerotext;

  @NonNull
  public final TextView tvMoreinfo;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvView;

  /**
   * Parameters are positional and sorted by field name. Six ImageView parameters in a row mean a
   * swapped pair still compiles but binds the wrong images.
   */
  protected HeropageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeropagebottomsheetFragmentBinding bottomdata, ConstraintLayout clMain,
      CoordinatorLayout coordinatorlayout, FrameLayout ffDrawer, ImageView imgBookmark,
      ImageView imgDrawer, ImageView imgHero, ImageView imgHome, ImageView imgShare, ImageView imgUp,
      PlayPauselayoutBinding ll, ProgressBar progressBar, CustomSwipeToRefresh swiperefresh,
      AppCompatTextView tvHerotext, TextView tvMoreinfo, TextView tvNewsTitle, TextView tvNumber,
      TextView tvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomdata = bottomdata;
    this.clMain = clMain;
    this.coordinatorlayout = coordinatorlayout;
    this.ffDrawer = ffDrawer;
    this.imgBookmark = imgBookmark;
    this.imgDrawer = imgDrawer;
    this.imgHero = imgHero;
    this.imgHome = imgHome;
    this.imgShare = imgShare;
    this.imgUp = imgUp;
    this.ll = ll;
    this.progressBar = progressBar;
    this.swiperefresh = swiperefresh;
    this.tvHerotext = tvHerotext;
    this.tvMoreinfo = tvMoreinfo;
    this.tvNewsTitle = tvNewsTitle;
    this.tvNumber = tvNumber;
    this.tvView = tvView;
  }

  @NonNull
  public static HeropageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeropageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the inflated view is
    // left unattached.
    return ViewDataBinding.<HeropageFragmentBinding>inflateInternal(inflater, R.layout.heropage_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HeropageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeropageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeropageFragmentBinding>inflateInternal(inflater, R.layout.heropage_fragment, null, false, component);
  }

  public static HeropageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeropageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding the library builds for view; the cast assumes it matches
    // this class.
    return (HeropageFragmentBinding)bind(component, view, R.layout.heropage_fragment);
  }
}
