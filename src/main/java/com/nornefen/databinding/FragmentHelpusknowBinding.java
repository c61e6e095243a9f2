/*
 * Creates or attaches the binding for the fragment_helpusknow layout. That binding exposes no view
 * fields or variables of its own, only the root view held by ViewDataBinding. Every inflate
 * overload ends in inflateInternal with R.layout.fragment_helpusknow, filling in DataBindingUtil's
 * default component when none is given, and the bind pair does the same for a view tree that
 * already exists.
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

public abstract class FragmentHelpusknowBinding extends ViewDataBinding {
  /**
   * The local field count is the number of observable fields the binding watches; the subclass
   * below passes 0.
   */
  protected FragmentHelpusknowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentHelpusknowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends its layout parameters and the returned root view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpusknowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHelpusknowBinding>inflateInternal(inflater, R.layout.fragment_helpusknow, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHelpusknowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpusknowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag inflate the layout detached, so the caller must add getRoot()
    // to a parent itself.
    return ViewDataBinding.<FragmentHelpusknowBinding>inflateInternal(inflater, R.layout.fragment_helpusknow, null, false, component);
  }

  public static FragmentHelpusknowBinding bind(@NonNull View view) {
    // Use this when a view tree from fragment_helpusknow was already inflated some other way.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHelpusknowBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHelpusknowBinding)bind(component, view, R.layout.fragment_helpusknow);
  }
}
