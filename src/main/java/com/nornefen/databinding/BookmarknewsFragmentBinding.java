/*
 * Declares typed view fields for the bookmarknews_fragment layout on top of the data binding
 * library's ViewDataBinding, and leaves change tracking and binding execution to a subclass. The
 * static inflate and bind methods route through ViewDataBinding's inflateInternal and bind with
 * that layout id, and the library picks the concrete instance for that id. Overloads without a
 * component argument pass DataBindingUtil's default component, and the overloads that take one are
 * marked deprecated. Callers get back this abstract type and reach the nineteen views through its
 * public fields.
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

public abstract class BookmarknewsFragmentBinding extends ViewDataBinding {
  /**
   * Each field is set once in the constructor from whatever view the subclass passes in for it.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ConstraintLayout clMain;

  /**
   * The layout's root view, not one of its children.
   */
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
  public final TextView txtTitle;

  @NonNull
  public final View viewTitle;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields this binding
   * tracks. Subclasses must pass the views in the same order as these parameters.
   */
  protected BookmarknewsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomView, ConstraintLayout clMain, CoordinatorLayout coordinatorlayout,
      FrameLayout ffDrawer, ImageView imgBackground, ImageView imgBookmark, ImageView imgDrawer,
      ImageView imgHero, ImageView imgHome, ImageView imgPlay, ImageView imgShare,
      ProgressBar progressBar, TextView tvDate, AppCompatTextView tvHerotext, TextView tvMoreinfo,
      TextView tvNewsTitle, TextView tvNumber, TextView txtTitle, View viewTitle) {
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
    this.txtTitle = txtTitle;
    this.viewTitle = viewTitle;
  }

  @NonNull
  public static BookmarknewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths end in
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookmarknewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attach decision is passed through as given, and the layout id tells the library which
    // binding to build.
    return ViewDataBinding.<BookmarknewsFragmentBinding>inflateInternal(inflater, R.layout.bookmarknews_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BookmarknewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookmarknewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with no parent and no attaching.
    return ViewDataBinding.<BookmarknewsFragmentBinding>inflateInternal(inflater, R.layout.bookmarknews_fragment, null, false, component);
  }

  public static BookmarknewsFragmentBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookmarknewsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type, so the result is cast to this class;
    // the layout id selects the binding to build for the view.
    return (BookmarknewsFragmentBinding)bind(component, view, R.layout.bookmarknews_fragment);
  }
}
