/*
 * Declares the typed handle for the gallery tag item layout, whose single named view is the
 * TextView etDob, set once in the constructor. Static inflate and bind overloads give instances
 * for R.layout.adapter_gallerytag. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, which do the work through ViewDataBinding.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornefen.R;

public abstract class AdapterGallerytagBinding extends ViewDataBinding {
  @NonNull
  public final TextView etDob;

  /**
   * etDob comes already resolved and cast from a subclass.
   */
  protected AdapterGallerytagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView etDob) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDob = etDob;
  }

  /**
   * With attachToRoot true the inflated tree joins root; with false, root only contributes layout
   * parameters.
   */
  @NonNull
  public static AdapterGallerytagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterGallerytagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterGallerytagBinding>inflateInternal(inflater, R.layout.adapter_gallerytag, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static AdapterGallerytagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterGallerytagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterGallerytagBinding>inflateInternal(inflater, R.layout.adapter_gallerytag, null, false, component);
  }

  public static AdapterGallerytagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout.
   */
  @Deprecated
  public static AdapterGallerytagBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterGallerytagBinding)bind(component, view, R.layout.adapter_gallerytag);
  }
}
