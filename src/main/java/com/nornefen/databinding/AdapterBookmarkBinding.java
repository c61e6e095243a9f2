/*
 * Declares the typed handle for the bookmark item layout: an image, a parent LinearLayout and a
 * title TextView, each final and set once by the constructor. Static inflate overloads without a
 * component supply DataBindingUtil's default one and delegate to the deprecated versions, which
 * call ViewDataBinding.inflateInternal with R.layout.adapter_bookmark. The bind overloads wrap a
 * view that is already inflated.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornefen.R;

public abstract class AdapterBookmarkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views are passed in field order imgPhoto, lytParent, tvTitle, and a subclass supplies them
   * already cast.
   */
  protected AdapterBookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPhoto, LinearLayout lytParent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPhoto = imgPhoto;
    this.lytParent = lytParent;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false the row stays detached while root still supplies layout parameters.
   */
  @NonNull
  public static AdapterBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterBookmarkBinding>inflateInternal(inflater, R.layout.adapter_bookmark, root, attachToRoot, component);
  }

  /**
   * Without a parent, the inflated root gets no parent-derived layout parameters.
   */
  @NonNull
  public static AdapterBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterBookmarkBinding>inflateInternal(inflater, R.layout.adapter_bookmark, null, false, component);
  }

  /**
   * Returns the result of ViewDataBinding.bind for R.layout.adapter_bookmark, cast to this type.
   */
  public static AdapterBookmarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterBookmarkBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterBookmarkBinding)bind(component, view, R.layout.adapter_bookmark);
  }
}
