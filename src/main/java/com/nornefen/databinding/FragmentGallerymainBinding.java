/*
 * Binds the fragment_gallerymain layout, which exposes no view fields and no variables, so the
 * class only supplies the entry points that inflate or bind that layout. Each inflate and bind
 * overload ends in a ViewDataBinding helper with R.layout.fragment_gallerymain. The shorter ones
 * add DataBindingUtil's default component, or a null parent with attachToRoot false.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornefen.R;

public abstract class FragmentGallerymainBinding extends ViewDataBinding {
  /**
   * Only the base state is set. FragmentGallerymainBindingImpl passes 0 for _localFieldCount.
   */
  protected FragmentGallerymainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentGallerymainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Binding adapters come from the default component held at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGallerymainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the top view its layout params even when it is not attached.
    return ViewDataBinding.<FragmentGallerymainBinding>inflateInternal(inflater, R.layout.fragment_gallerymain, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGallerymainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGallerymainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view's layout_ attributes from XML are dropped.
    return ViewDataBinding.<FragmentGallerymainBinding>inflateInternal(inflater, R.layout.fragment_gallerymain, null, false, component);
  }

  public static FragmentGallerymainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGallerymainBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the plain ViewDataBinding from the helper, and the view must come from
    // fragment_gallerymain.
    return (FragmentGallerymainBinding)bind(component, view, R.layout.fragment_gallerymain);
  }
}
