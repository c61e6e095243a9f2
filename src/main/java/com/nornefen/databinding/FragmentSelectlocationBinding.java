/*
 * Exposes an EditText and a RecyclerView from fragment_selectlocation and declares one bindable
 * variable, data, typed as an androidx ViewModel. setData is left abstract; the subclass's
 * setVariable routes the id BR.data to it. The static inflate and bind overloads fix
 * R.layout.fragment_selectlocation, supply the default component when none is given, and delegate
 * to ViewDataBinding.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.nornefen.R;

public abstract class FragmentSelectlocationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etLocation;

  @NonNull
  public final RecyclerView rcvLocation;

  /**
   * The layout's variable "data": the DetailPagerVM the screen shares with its pages.
   */
  @Bindable
  protected ViewModel mData;

  /**
   * Views arrive already cast by the subclass. mData is not set here and stays null until setData
   * is called.
   */
  protected FragmentSelectlocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etLocation, RecyclerView rcvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etLocation = etLocation;
    this.rcvLocation = rcvLocation;
  }

  /**
   * The subclass stores the value in mData; any ViewModel, or null, is accepted.
   */
  public abstract void setData(@Nullable ViewModel data);

  @NonNull
  public static FragmentSelectlocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectlocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal adds the tree to root only when attachToRoot is true; otherwise root only
    // lends its layout parameters.
    return ViewDataBinding.<FragmentSelectlocationBinding>inflateInternal(inflater, R.layout.fragment_selectlocation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectlocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectlocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller attaches getRoot() itself.
    return ViewDataBinding.<FragmentSelectlocationBinding>inflateInternal(inflater, R.layout.fragment_selectlocation, null, false, component);
  }

  public static FragmentSelectlocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectlocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing fragment_selectlocation tree and casts the result to this class.
    return (FragmentSelectlocationBinding)bind(component, view, R.layout.fragment_selectlocation);
  }
}
