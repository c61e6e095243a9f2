/*
 * Gives typed access to fifteen views of the heropage_fragment11 layout: seven ImageViews, five
 * TextViews, a ProgressBar and two plain Views. The static inflate and bind methods produce an
 * instance of this type for that layout id. The short forms supply
 * DataBindingUtil.getDefaultComponent() to the deprecated forms. The fields are final and set once
 * by the protected constructor, so they point at the same views for the life of the binding.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornefen.R;

public abstract class HeropageFragment11Binding extends ViewDataBinding {
  /**
   * bottomView and viewTitle are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View bottomView;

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
  public final TextView tvHerotext;

  @NonNull
  public final TextView tvMoreinfo;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final View viewTitle;

  /**
   * The fifteen positional parameters, seven of them ImageView, follow the alphabetical order of
   * the field names. A subclass that passes them out of order still compiles but wires the wrong
   * views.
   */
  protected HeropageFragment11Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomView, ImageView imgBackground, ImageView imgBookmark, ImageView imgDrawer,
      ImageView imgHero, ImageView imgHome, ImageView imgPlay, ImageView imgShare,
      ProgressBar progressBar, TextView tvDate, TextView tvHerotext, TextView tvMoreinfo,
      TextView tvNewsTitle, TextView tvNumber, View viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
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
  public static HeropageFragment11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeropageFragment11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to heropage_fragment11, so this cannot inflate any other layout.
    return ViewDataBinding.<HeropageFragment11Binding>inflateInternal(inflater, R.layout.heropage_fragment11, root, attachToRoot, component);
  }

  @NonNull
  public static HeropageFragment11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeropageFragment11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach mean the caller gets an unattached root view through the
    // binding.
    return ViewDataBinding.<HeropageFragment11Binding>inflateInternal(inflater, R.layout.heropage_fragment11, null, false, component);
  }

  public static HeropageFragment11Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeropageFragment11Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes it came from heropage_fragment11.
    return (HeropageFragment11Binding)bind(component, view, R.layout.heropage_fragment11);
  }
}
