/*
 * Exposes the fragment_contenttype layout's views as public final fields: an AdView from Google
 * Mobile Ads, a Button, an ImageView and a RecyclerView. A subclass sets them once through the
 * protected constructor. Every inflate and bind overload resolves to
 * R.layout.fragment_contenttype. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind and return the result typed as this class.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.nornefen.R;

public abstract class FragmentContenttypeBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView imgPrivous;

  @NonNull
  public final RecyclerView rcvPrefrence;

  /**
   * Arguments come in the order adView, btnSave, imgPrivous, rcvPrefrence, and each is kept in its
   * final field as passed.
   */
  protected FragmentContenttypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, Button btnSave, ImageView imgPrivous, RecyclerView rcvPrefrence) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnSave = btnSave;
    this.imgPrivous = imgPrivous;
    this.rcvPrefrence = rcvPrefrence;
  }

  @NonNull
  public static FragmentContenttypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root and attachToRoot reach inflateInternal unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContenttypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContenttypeBinding>inflateInternal(inflater, R.layout.fragment_contenttype, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContenttypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContenttypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, returning a detached root.
    return ViewDataBinding.<FragmentContenttypeBinding>inflateInternal(inflater, R.layout.fragment_contenttype, null, false, component);
  }

  public static FragmentContenttypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContenttypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind being told the view came from R.layout.fragment_contenttype.
    return (FragmentContenttypeBinding)bind(component, view, R.layout.fragment_contenttype);
  }
}
