/*
 * Declares the data-binding view holder for the super_admin_list_adapter layout: seven final view
 * fields plus static factories. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout id. The overloads without a component pass
 * DataBindingUtil's default. The library returns the concrete subclass, which supplies the views
 * through the protected constructor.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornefen.R;

/**
 * Abstract, so callers never construct it directly and obtain instances from the static factories
 * instead.
 */
public abstract class SuperAdminListAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final SwitchCompat notificationToggle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvContentRank;

  @NonNull
  public final AppCompatTextView tvId;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields the subclass
   * tracks; the view arguments are stored as given.
   */
  protected SuperAdminListAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatTextView date, ImageView ivImage,
      SwitchCompat notificationToggle, AppCompatTextView title, AppCompatTextView tvContentRank,
      AppCompatTextView tvId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.date = date;
    this.ivImage = ivImage;
    this.notificationToggle = notificationToggle;
    this.title = title;
    this.tvContentRank = tvContentRank;
    this.tvId = tvId;
  }

  @NonNull
  public static SuperAdminListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SuperAdminListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to the library, which attaches the inflated view itself when it
    // is true.
    return ViewDataBinding.<SuperAdminListAdapterBinding>inflateInternal(inflater, R.layout.super_admin_list_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static SuperAdminListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SuperAdminListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SuperAdminListAdapterBinding>inflateInternal(inflater, R.layout.super_admin_list_adapter, null, false, component);
  }

  public static SuperAdminListAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SuperAdminListAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from super_admin_list_adapter, since the library
    // binds by this layout id.
    return (SuperAdminListAdapterBinding)bind(component, view, R.layout.super_admin_list_adapter);
  }
}
