/*
 * Declares the typed handle for the search screen layout: thirteen final view references, filled
 * once by the constructor, and static factories that produce an instance. Overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which inflate
 * R.layout.activity_search through ViewDataBinding.inflateInternal. The bind overloads wrap a view
 * that is already inflated, and the views arrive already resolved from a subclass.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornefen.R;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout ffDrawer;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgBookmark;

  @NonNull
  public final ImageView imgHero;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvHerotext;

  @NonNull
  public final TextView tvMoreinfo;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvNumber;

  /**
   * Parameters run alphabetically by field name, so a subclass must pass each view in that
   * position; the final fields are set only here.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout ffDrawer, ImageView imgBackground, ImageView imgBookmark, ImageView imgHero,
      ImageView imgHome, ImageView imgPlay, ImageView imgShare, ProgressBar pbLoader,
      ProgressBar progressBar, TextView tvHerotext, TextView tvMoreinfo, TextView tvNewsTitle,
      TextView tvNumber) {
    // _localFieldCount is forwarded to ViewDataBinding, which sizes its observed-field slots from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ffDrawer = ffDrawer;
    this.imgBackground = imgBackground;
    this.imgBookmark = imgBookmark;
    this.imgHero = imgHero;
    this.imgHome = imgHome;
    this.imgPlay = imgPlay;
    this.imgShare = imgShare;
    this.pbLoader = pbLoader;
    this.progressBar = progressBar;
    this.tvHerotext = tvHerotext;
    this.tvMoreinfo = tvMoreinfo;
    this.tvNewsTitle = tvNewsTitle;
    this.tvNumber = tvNumber;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters, as LayoutInflater does.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the caller has to place getRoot() into a
   * container itself.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
