/*
 * Gives typed access to the fragment_termcondition layout's AdView, RelativeLayout app bar,
 * ImageView and WebView. A caller gets an instance by inflating the layout through an inflate
 * overload or by calling bind on an existing root. ViewDataBinding resolves both routes by
 * R.layout.fragment_termcondition to the concrete subclass. The constructor assigns the four final
 * fields once.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.nornefen.R;

public abstract class FragmentTermconditionBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final RelativeLayout appBar;

  @NonNull
  public final ImageView imgPrivous;

  @NonNull
  public final WebView webview;

  /**
   * ViewDataBinding receives the component, root and field count, and then the four views are
   * stored. The subclass must pass them in this parameter order.
   */
  protected FragmentTermconditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, RelativeLayout appBar, ImageView imgPrivous, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.appBar = appBar;
    this.imgPrivous = imgPrivous;
    this.webview = webview;
  }

  @NonNull
  public static FragmentTermconditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermconditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTermconditionBinding>inflateInternal(inflater, R.layout.fragment_termcondition, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTermconditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermconditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated root stands alone, without
    // container layout params.
    return ViewDataBinding.<FragmentTermconditionBinding>inflateInternal(inflater, R.layout.fragment_termcondition, null, false, component);
  }

  public static FragmentTermconditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTermconditionBinding bind(@NonNull View view, @Nullable Object component) {
    // Performs the lookup by fragment_termcondition's layout id and casts the result. The view
    // given should be that layout's root.
    return (FragmentTermconditionBinding)bind(component, view, R.layout.fragment_termcondition);
  }
}
