/*
 * Exposes eight views of fragment_search: an AutoCompleteTextView, an ImageView, three
 * LinearLayouts and three RecyclerViews. The protected constructor keeps the views the subclass
 * looked up, in final fields. Every inflate overload resolves to inflateInternal with
 * R.layout.fragment_search and the default component when none is given, and the bind pair wraps a
 * tree that already exists.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornefen.R;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView etName;

  @NonNull
  public final ImageView imgBack;

  /**
   * The three LinearLayouts and three RecyclerViews share types, so only the constructor's
   * argument order keeps each one on the right view.
   */
  @NonNull
  public final LinearLayout ll2day;

  @NonNull
  public final LinearLayout ll3day;

  @NonNull
  public final LinearLayout llDay;

  @NonNull
  public final RecyclerView rcv2day;

  @NonNull
  public final RecyclerView rcv3day;

  @NonNull
  public final RecyclerView rcvNews;

  /**
   * Parameters are in field-name order; FragmentSearchBindingImpl passes its slots to match, not
   * in slot order.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView etName, ImageView imgBack, LinearLayout ll2day, LinearLayout ll3day,
      LinearLayout llDay, RecyclerView rcv2day, RecyclerView rcv3day, RecyclerView rcvNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.imgBack = imgBack;
    this.ll2day = ll2day;
    this.ll3day = ll3day;
    this.llDay = llDay;
    this.rcv2day = rcv2day;
    this.rcv3day = rcv3day;
    this.rcvNews = rcvNews;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal attaches the inflated tree to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing fragment_search tree and casts the base binding to this class.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
