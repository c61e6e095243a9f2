/*
 * Declares the data-binding view holder for the super_admin_news_fragment layout, with one final
 * field for each of eighteen views. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind keyed by this layout id. The overloads without a component pass
 * DataBindingUtil's default. The library returns the concrete subclass, which passes the views
 * through the protected constructor; nothing here reads data or sets listeners.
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
 * Abstract, so instances come from the static factories and never from direct construction.
 */
public abstract class SuperAdminNewsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final CoordinatorLayout coordinatorlayout;

  @NonNull
  public final FrameLayout ffDrawer;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgBookmark;

  @NonNull
  public final ImageView imgDrawer;

  @NonNull
  public final ImageView imgHero;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final AppCompatTextView tvHerotext;

  @NonNull
  public final TextView tvMoreinfo;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final View viewTitle;

  /**
   * Parameters follow the alphabetical order of the field names, which differs from the slot
   * numbering the subclass uses. Each argument must therefore be cast from the slot that holds
   * that view.
   */
  protected SuperAdminNewsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomView, ConstraintLayout clMain,
      CoordinatorLayout coordinatorlayout, FrameLayout ffDrawer, ImageView imgBackground,
      ImageView imgBookmark, ImageView imgDrawer, ImageView imgHero, ImageView imgHome,
      ImageView imgPlay, ImageView imgShare, ProgressBar progressBar, TextView tvDate,
      AppCompatTextView tvHerotext, TextView tvMoreinfo, TextView tvNewsTitle, TextView tvNumber,
      View viewTitle) {
    // _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.clMain = clMain;
    this.coordinatorlayout = coordinatorlayout;
    this.ffDrawer = ffDrawer;
    this.imgBackground = imgBackground;
    this.imgBookmark = imgBookmark;
    this.imgDrawer = imgDrawer;
    this.imgHero = imgHero;
    this.imgHome = imgHome;
    this.imgPlay = imgPlay;
    this.imgShare = imgShare;
    this.progressBar = progressBar;
    this.tvDate = tvDate;
    this.tvHerotext = tvHerotext;
    this.tvMoreinfo = tvMoreinfo;
    this.tvNewsTitle = tvNewsTitle;
    this.tvNumber = tvNumber;
    this.viewTitle = viewTitle;
  }

  @NonNull
  public static SuperAdminNewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SuperAdminNewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed to the library, which attaches the inflated view itself when it is
    // true.
    return ViewDataBinding.<SuperAdminNewsFragmentBinding>inflateInternal(inflater, R.layout.super_admin_news_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SuperAdminNewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SuperAdminNewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SuperAdminNewsFragmentBinding>inflateInternal(inflater, R.layout.super_admin_news_fragment, null, false, component);
  }

  public static SuperAdminNewsFragmentBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SuperAdminNewsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from super_admin_news_fragment, since the library binds by
    // that layout id.
    return (SuperAdminNewsFragmentBinding)bind(component, view, R.layout.super_admin_news_fragment);
  }
}
