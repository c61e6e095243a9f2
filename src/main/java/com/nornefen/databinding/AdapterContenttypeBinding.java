/*
 * Declares the typed handle for the content-type item layout, exposing a CheckBox and a TextView
 * as final fields set once by the constructor. Inflate overloads without a component use
 * DataBindingUtil's default component and forward to deprecated overloads, which inflate
 * R.layout.adapter_contenttype through ViewDataBinding.inflateInternal. The bind overloads attach
 * to a view that already exists.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornefen.R;

public abstract class AdapterContenttypeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox chTextshape;

  @NonNull
  public final TextView tvContent;

  /**
   * The two views arrive already resolved and cast by a subclass; the fields are final, so they
   * cannot be swapped after construction.
   */
  protected AdapterContenttypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox chTextshape, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chTextshape = chTextshape;
    this.tvContent = tvContent;
  }

  /**
   * attachToRoot true adds the row to root; false only borrows root's layout parameters.
   */
  @NonNull
  public static AdapterContenttypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterContenttypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterContenttypeBinding>inflateInternal(inflater, R.layout.adapter_contenttype, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterContenttypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterContenttypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterContenttypeBinding>inflateInternal(inflater, R.layout.adapter_contenttype, null, false, component);
  }

  /**
   * Returns ViewDataBinding.bind's result for this layout id, cast to this type.
   */
  public static AdapterContenttypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterContenttypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterContenttypeBinding)bind(component, view, R.layout.adapter_contenttype);
  }
}
