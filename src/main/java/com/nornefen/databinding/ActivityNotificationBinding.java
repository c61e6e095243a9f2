/*
 * Declares the data-binding holder for the activity_notification layout: public final references
 * to its views, plus the two included layouts bottomdata and ll held as their own binding types.
 * The static inflate and bind methods hand the layout id to ViewDataBinding, which maps it to the
 * concrete implementation class and builds the instance. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take an explicit
 * component.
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

/**
 * Abstract because the generated implementation class supplies the change tracking and binding
 * logic; this type fixes only the fields and the factory methods.
 */
public abstract class ActivityNotificationBinding extends ViewDataBinding {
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
  public final PlayPauselayoutBinding ll;

  @NonNull
  public final ProgressBar progressBar;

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
   * _localFieldCount is the number of observable local fields the subclass tracks, and the view
   * arguments are stored as they arrive, with no checks.
   */
  protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeropagebottomsheetFragmentBinding bottomdata, ConstraintLayout clMain,
      CoordinatorLayout coordinatorlayout, FrameLayout ffDrawer, ImageView imgBookmark,
      ImageView imgDrawer, ImageView imgHero, ImageView imgHome, ImageView imgShare,
      PlayPauselayoutBinding ll, ProgressBar progressBar, AppCompatTextView tvHerotext,
      TextView tvMoreinfo, TextView tvNewsTitle, TextView tvNumber, TextView tvView) {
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
    this.ll = ll;
    this.progressBar = progressBar;
    this.tvHerotext = tvHerotext;
    this.tvMoreinfo = tvMoreinfo;
    this.tvNewsTitle = tvNewsTitle;
    this.tvNumber = tvNumber;
    this.tvView = tvView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_notification and returns the binding built for
    // it, cast to this type.
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the view is created detached and gets no LayoutParams from a
    // parent.
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, null, false, component);
  }

  public static ActivityNotificationBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id; the result is a ViewDataBinding, so
    // it is cast to this type.
    return (ActivityNotificationBinding)bind(component, view, R.layout.activity_notification);
  }
}
