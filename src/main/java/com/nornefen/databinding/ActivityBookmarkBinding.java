/*
 * Gives typed, non-null handles to the views of the activity_bookmark layout and to two nested
 * layout bindings. It also offers static inflate and bind entry points. Each overload without a
 * component argument forwards to its deprecated twin with DataBindingUtil's default component.
 * That twin calls ViewDataBinding's inflateInternal or bind with the activity_bookmark layout id.
 * The views themselves are looked up by ActivityBookmarkBindingImpl, which passes each of them to
 * the protected constructor.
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

public abstract class ActivityBookmarkBinding extends ViewDataBinding {
  @NonNull
  public final HeropagebottomsheetFragmentBinding bottomdata;

  @NonNull
  public final FrameLayout ffDrawer;

  @NonNull
  public final ImageView imgHero;

  @NonNull
  public final ImageView imgShare;

  /**
   * Another nested layout binding, handled alongside bottomdata wherever lifecycle, invalidation
   * and rebinding are forwarded.
   */
  @NonNull
  public final PlayPauselayoutBinding ll;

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
   * _localFieldCount sets how many observed slots the base class keeps. The implementation passes
   * 2, matching the two cases its onFieldChange handles.
   */
  protected ActivityBookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeropagebottomsheetFragmentBinding bottomdata, FrameLayout ffDrawer, ImageView imgHero,
      ImageView imgShare, PlayPauselayoutBinding ll, ProgressBar progressBar, TextView tvHerotext,
      TextView tvMoreinfo, TextView tvNewsTitle, TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomdata = bottomdata;
    this.ffDrawer = ffDrawer;
    this.imgHero = imgHero;
    this.imgShare = imgShare;
    this.ll = ll;
    this.progressBar = progressBar;
    this.tvHerotext = tvHerotext;
    this.tvMoreinfo = tvMoreinfo;
    this.tvNewsTitle = tvNewsTitle;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBookmarkBinding>inflateInternal(inflater, R.layout.activity_bookmark, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the inflated root is returned on its own, without
    // container layout parameters.
    return ViewDataBinding.<ActivityBookmarkBinding>inflateInternal(inflater, R.layout.activity_bookmark, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_bookmark instead of inflating a new one.
   */
  public static ActivityBookmarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookmarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the base class knows which layout the view tree came from.
    return (ActivityBookmarkBinding)bind(component, view, R.layout.activity_bookmark);
  }
}
