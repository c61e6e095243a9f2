/*
 * Gives typed access to eleven views of the fragment_gallery layout. These are the ImageView
 * imgBack, the TextViews tvBack, tvTitle, tvPlayall and tvNoData, and the LinearLayouts llDay,
 * ll2day and ll3day. Each LinearLayout is followed in the subclass's id table by a RecyclerView:
 * rcvNews, rcv2day and rcv3day. No variables are declared. Every inflate and bind overload ends in
 * a ViewDataBinding helper with R.layout.fragment_gallery, and the short ones add the default
 * component or a null parent.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornefen.R;

public abstract class FragmentGalleryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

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

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvPlayall;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are alphabetical by field name and must be passed in that order.
   * FragmentGalleryBindingImpl gives 0 for _localFieldCount, as it watches no observable fields.
   */
  protected FragmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, LinearLayout ll2day, LinearLayout ll3day, LinearLayout llDay,
      RecyclerView rcv2day, RecyclerView rcv3day, RecyclerView rcvNews, TextView tvBack,
      TextView tvNoData, TextView tvPlayall, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.ll2day = ll2day;
    this.ll3day = ll3day;
    this.llDay = llDay;
    this.rcv2day = rcv2day;
    this.rcv3day = rcv3day;
    this.rcvNews = rcvNews;
    this.tvBack = tvBack;
    this.tvNoData = tvNoData;
    this.tvPlayall = tvPlayall;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds at the time of the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout params to the top view even when attachToRoot is false.
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the top view's layout_ attributes from XML are dropped, so a parent must
    // give it params when adding it.
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, null, false, component);
  }

  public static FragmentGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The plain ViewDataBinding from the helper is cast, and the view must come from
    // fragment_gallery.
    return (FragmentGalleryBinding)bind(component, view, R.layout.fragment_gallery);
  }
}
