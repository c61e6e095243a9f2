/*
 * Holds the public view handles for the fragment_aboutus layout: an AdView from Google Mobile Ads,
 * a RelativeLayout and an ImageView. A subclass assigns them once through the protected
 * constructor. All inflate and bind factories resolve to R.layout.fragment_aboutus. The short
 * overloads add DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which
 * call ViewDataBinding.inflateInternal or bind and return the result as this type.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.nornefen.R;

public abstract class FragmentAboutusBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final RelativeLayout appBar;

  @NonNull
  public final ImageView imgPrivous;

  /**
   * Arguments come in the order adView, appBar, imgPrivous; a subclass must keep this order
   * whatever slot each view occupies.
   */
  protected FragmentAboutusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, RelativeLayout appBar, ImageView imgPrivous) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.appBar = appBar;
    this.imgPrivous = imgPrivous;
  }

  @NonNull
  public static FragmentAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the binding is returned in either
    // case.
    return ViewDataBinding.<FragmentAboutusBinding>inflateInternal(inflater, R.layout.fragment_aboutus, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutusBinding>inflateInternal(inflater, R.layout.fragment_aboutus, null, false, component);
  }

  public static FragmentAboutusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only because bind is told which layout the view belongs to.
    return (FragmentAboutusBinding)bind(component, view, R.layout.fragment_aboutus);
  }
}
