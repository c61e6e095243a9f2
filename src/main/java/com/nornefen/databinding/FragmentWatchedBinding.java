/*
 * Holds final handles to seven views of the fragment_watched layout and offers static methods that
 * inflate or bind that layout into this type. The inflate and bind overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and fall through to the deprecated ones.
 * Those call ViewDataBinding.inflateInternal or bind with R.layout.fragment_watched. A subclass
 * fills the fields once through the protected constructor.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornefen.R;

public abstract class FragmentWatchedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll24hours;

  @NonNull
  public final LinearLayout ll2day;

  @NonNull
  public final LinearLayout ll3day;

  @NonNull
  public final RecyclerView rcv2day;

  @NonNull
  public final RecyclerView rcv3day;

  @NonNull
  public final RecyclerView rcvWatched;

  @NonNull
  public final TextView tvNoData;

  /**
   * Parameters are positional, and three share each of the LinearLayout and RecyclerView types. A
   * caller that swaps two of them still compiles but wires the wrong view.
   */
  protected FragmentWatchedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ll24hours, LinearLayout ll2day, LinearLayout ll3day, RecyclerView rcv2day,
      RecyclerView rcv3day, RecyclerView rcvWatched, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll24hours = ll24hours;
    this.ll2day = ll2day;
    this.ll3day = ll3day;
    this.rcv2day = rcv2day;
    this.rcv3day = rcv3day;
    this.rcvWatched = rcvWatched;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static FragmentWatchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view, and
    // the view is not added to it.
    return ViewDataBinding.<FragmentWatchedBinding>inflateInternal(inflater, R.layout.fragment_watched, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWatchedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentWatchedBinding>inflateInternal(inflater, R.layout.fragment_watched, null, false, component);
  }

  public static FragmentWatchedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWatchedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWatchedBinding)bind(component, view, R.layout.fragment_watched);
  }
}
