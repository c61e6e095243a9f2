/*
 * Exposes the fragment_bookmark layout's three LinearLayouts, three RecyclerViews and a TextView
 * as public final fields. A subclass sets them once through the protected constructor. Each
 * inflate and bind overload resolves to R.layout.fragment_bookmark. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind and return the result as this type.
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

public abstract class FragmentBookmarkBinding extends ViewDataBinding {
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
  public final RecyclerView rcvBookmark;

  @NonNull
  public final TextView tvNoData;

  /**
   * Views are stored in parameter order. The three LinearLayouts and the three RecyclerViews each
   * share a type, so swapping arguments within either group is not caught by the compiler.
   */
  protected FragmentBookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ll24hours, LinearLayout ll2day, LinearLayout ll3day, RecyclerView rcv2day,
      RecyclerView rcv3day, RecyclerView rcvBookmark, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll24hours = ll24hours;
    this.ll2day = ll2day;
    this.ll3day = ll3day;
    this.rcv2day = rcv2day;
    this.rcv3day = rcv3day;
    this.rcvBookmark = rcvBookmark;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the deprecated overload, passing the caller's
    // parent and attach flag unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookmarkBinding>inflateInternal(inflater, R.layout.fragment_bookmark, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is returned detached for the caller to place.
    return ViewDataBinding.<FragmentBookmarkBinding>inflateInternal(inflater, R.layout.fragment_bookmark, null, false, component);
  }

  public static FragmentBookmarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookmarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed to bind is what makes the cast to FragmentBookmarkBinding valid.
    return (FragmentBookmarkBinding)bind(component, view, R.layout.fragment_bookmark);
  }
}
