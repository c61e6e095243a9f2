/*
 * Declares the public ImageView and TextView handles for the adapter_searchdata layout, set once
 * by a subclass through the protected constructor. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.adapter_searchdata. The overloads without
 * a component supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones
 * that take it.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornefen.R;

public abstract class AdapterSearchdataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final TextView tvTitle;

  protected AdapterSearchdataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPhoto, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPhoto = imgPhoto;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AdapterSearchdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root serves only as the source of layout params unless attachToRoot is true; in that case
    // the inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSearchdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterSearchdataBinding>inflateInternal(inflater, R.layout.adapter_searchdata, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSearchdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSearchdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the returned
    // root itself.
    return ViewDataBinding.<AdapterSearchdataBinding>inflateInternal(inflater, R.layout.adapter_searchdata, null, false, component);
  }

  public static AdapterSearchdataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSearchdataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind is told the view was inflated from R.layout.adapter_searchdata.
    return (AdapterSearchdataBinding)bind(component, view, R.layout.adapter_searchdata);
  }
}
