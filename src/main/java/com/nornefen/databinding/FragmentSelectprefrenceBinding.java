/*
 * Exposes a RecyclerView and a TextView from fragment_selectprefrence and declares one bindable
 * variable, data, typed as an androidx ViewModel. setData is abstract; the subclass's setVariable
 * routes BR.data into it. Static inflate and bind overloads fix R.layout.fragment_selectprefrence,
 * fill in the default component when none is given, and defer to ViewDataBinding.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.nornefen.R;

public abstract class FragmentSelectprefrenceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvPrefrence;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * The layout's variable "data": the DetailPagerVM the screen shares with its pages.
   */
  @Bindable
  protected ViewModel mData;

  /**
   * Parameters follow field-name order, rcvPrefrence before tvSelectAll. mData stays null until
   * setData is called.
   */
  protected FragmentSelectprefrenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcvPrefrence, TextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvPrefrence = rcvPrefrence;
    this.tvSelectAll = tvSelectAll;
  }

  /**
   * The subclass stores the value in mData; any ViewModel, or null, is accepted.
   */
  public abstract void setData(@Nullable ViewModel data);

  @NonNull
  public static FragmentSelectprefrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectprefrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal adds the tree to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentSelectprefrenceBinding>inflateInternal(inflater, R.layout.fragment_selectprefrence, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectprefrenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectprefrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller must attach the root view.
    return ViewDataBinding.<FragmentSelectprefrenceBinding>inflateInternal(inflater, R.layout.fragment_selectprefrence, null, false, component);
  }

  public static FragmentSelectprefrenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectprefrenceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing fragment_selectprefrence tree and casts the base binding to this class.
    return (FragmentSelectprefrenceBinding)bind(component, view, R.layout.fragment_selectprefrence);
  }
}
