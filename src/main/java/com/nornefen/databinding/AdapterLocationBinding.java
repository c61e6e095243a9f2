/*
 * Declares the typed handle for the location item layout, exposing an ImageView and a TextView as
 * final fields set once by the constructor. Inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which inflate
 * R.layout.adapter_location through ViewDataBinding.inflateInternal. The bind overloads wrap a
 * view that is already inflated.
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

public abstract class AdapterLocationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCity;

  @NonNull
  public final TextView tvCityname;

  /**
   * imgCity and tvCityname arrive resolved and cast by a subclass, in that order.
   */
  protected AdapterLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCity, TextView tvCityname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCity = imgCity;
    this.tvCityname = tvCityname;
  }

  /**
   * With attachToRoot false the row stays detached, but root still supplies layout parameters.
   */
  @NonNull
  public static AdapterLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterLocationBinding>inflateInternal(inflater, R.layout.adapter_location, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static AdapterLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterLocationBinding>inflateInternal(inflater, R.layout.adapter_location, null, false, component);
  }

  /**
   * Casts ViewDataBinding.bind's result for R.layout.adapter_location.
   */
  public static AdapterLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterLocationBinding)bind(component, view, R.layout.adapter_location);
  }
}
