/*
 * Gives typed access to five views of the fragment_privacypolicy layout: a WebView, an AdView from
 * the Google Mobile Ads library, a title TextView, an ImageView and a RelativeLayout. Unlike the
 * more-info binding, it has no field for the layout's root. An inflate overload builds the tree
 * from the layout resource, and bind wraps an existing tree. Every path passes the
 * fragment_privacypolicy layout id to the ViewDataBinding helpers. A concrete subclass supplies
 * the typed views, and the constructor stores them in final public fields.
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

public abstract class FragmentPrivacypolicyBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull

  public final RelativeLayout appBar;

  @NonNull
  public final ImageView imgPrivous;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  /**
   * Stores the five views after the base class has registered the root and the local field count.
   * The references are final.
   */
  protected FragmentPrivacypolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, RelativeLayout appBar, ImageView imgPrivous, TextView tvTitle,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.appBar = appBar;
    this.imgPrivous = imgPrivous;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @NonNull
  public static FragmentPrivacypolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. With attachToRoot true, the new tree is added to root; with
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacypolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivacypolicyBinding>inflateInternal(inflater, R.layout.fragment_privacypolicy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrivacypolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacypolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentPrivacypolicyBinding>inflateInternal(inflater, R.layout.fragment_privacypolicy, null, false, component);
  }

  public static FragmentPrivacypolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacypolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result to this type, so view is expected to be the root of a
    // fragment_privacypolicy tree.
    return (FragmentPrivacypolicyBinding)bind(component, view, R.layout.fragment_privacypolicy);
  }
}
