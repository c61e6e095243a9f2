/*
 * Gives typed access to six views of the fragment_moreinfo layout, including a WebView and an
 * AdView from the Google Mobile Ads library. An inflate overload builds the tree from the layout
 * resource, and bind wraps a tree that already exists. Every path passes the fragment_moreinfo
 * layout id to the ViewDataBinding helpers. A concrete subclass supplies the typed views, and the
 * constructor stores them in final public fields.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.nornefen.R;

public abstract class FragmentMoreinfoBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull

  public final RelativeLayout appBar;

  @NonNull
  public final ImageView imgPrivous;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  /**
   * Stores each view after the base class has registered the root and the local field count. The
   * field references never change afterwards.
   */
  protected FragmentMoreinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, RelativeLayout appBar, ImageView imgPrivous, RelativeLayout llMain,
      TextView tvTitle, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.appBar = appBar;
    this.imgPrivous = imgPrivous;
    this.llMain = llMain;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @NonNull
  public static FragmentMoreinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the new tree is added to root; with
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMoreinfoBinding>inflateInternal(inflater, R.layout.fragment_moreinfo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return ViewDataBinding.<FragmentMoreinfoBinding>inflateInternal(inflater, R.layout.fragment_moreinfo, null, false, component);
  }

  public static FragmentMoreinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result to this type, so view is expected to be the root of a
    // fragment_moreinfo tree.
    return (FragmentMoreinfoBinding)bind(component, view, R.layout.fragment_moreinfo);
  }
}
