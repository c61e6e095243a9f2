/*
 * Provides typed fields for the fragment_updateprefrence layout's AdView, save Button, ImageView,
 * RecyclerView and select-all TextView. A caller inflates the layout through one of the inflate
 * overloads or wraps an existing root with bind. Both go through ViewDataBinding with
 * R.layout.fragment_updateprefrence, which supplies the concrete subclass. The five final fields
 * are assigned once in the constructor and never change.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.nornefen.R;

public abstract class FragmentUpdateprefrenceBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView imgPrivous;

  @NonNull
  public final RecyclerView rcvPrefrence;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * ViewDataBinding receives the component, root and observed-field count first, and then each
   * view is stored. The subclass must pass the views in exactly this order.
   */
  protected FragmentUpdateprefrenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdView adView, Button btnSave, ImageView imgPrivous,
      RecyclerView rcvPrefrence, TextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnSave = btnSave;
    this.imgPrivous = imgPrivous;
    this.rcvPrefrence = rcvPrefrence;
    this.tvSelectAll = tvSelectAll;
  }

  @NonNull
  public static FragmentUpdateprefrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateprefrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateprefrenceBinding>inflateInternal(inflater, R.layout.fragment_updateprefrence, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdateprefrenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateprefrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root carries no container layout
    // params.
    return ViewDataBinding.<FragmentUpdateprefrenceBinding>inflateInternal(inflater, R.layout.fragment_updateprefrence, null, false, component);
  }

  public static FragmentUpdateprefrenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdateprefrenceBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses fragment_updateprefrence's layout id and the result is cast to this type, so
    // the view passed in should be that layout's root.
    return (FragmentUpdateprefrenceBinding)bind(component, view, R.layout.fragment_updateprefrence);
  }
}
