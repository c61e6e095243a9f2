/*
 * Gives typed access to thirteen views of the fragment_offlinedata layout. These are a
 * CoordinatorLayout, an AppBarLayout with a Toolbar, three FrameLayouts each paired with an
 * ImageView, a RecyclerView, two TextViews and a LinearLayout. An inflate overload builds the tree
 * from the layout resource, and bind wraps a tree that has already been inflated. Every path
 * passes the fragment_offlinedata layout id to the ViewDataBinding helpers. A concrete subclass
 * locates the views and passes them to the constructor, which stores them in final public fields.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.nornefen.R;

public abstract class FragmentOfflinedataBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * The root of the layout, exposed as a public field like the other views.
   */
  @NonNull
  public final CoordinatorLayout coordinatorlayout;

  @NonNull
  public final FrameLayout ffDownload;

  @NonNull
  public final FrameLayout ffDrawer;

  @NonNull
  public final FrameLayout ffSearch;

  @NonNull
  public final Toolbar homeFMtoolbar;

  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgDrawer;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RecyclerView rcvOfflineData;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  /**
   * The base class registers the root and the local field count before the thirteen views are
   * stored. The views arrive in alphabetical field order.
   */
  protected FragmentOfflinedataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CoordinatorLayout coordinatorlayout, FrameLayout ffDownload,
      FrameLayout ffDrawer, FrameLayout ffSearch, Toolbar homeFMtoolbar, LinearLayout imgBack,
      ImageView imgDownload, ImageView imgDrawer, ImageView imgSearch,
      RecyclerView rcvOfflineData, TextView tvNoData, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coordinatorlayout = coordinatorlayout;
    this.ffDownload = ffDownload;
    this.ffDrawer = ffDrawer;
    this.ffSearch = ffSearch;
    this.homeFMtoolbar = homeFMtoolbar;
    this.imgBack = imgBack;
    this.imgDownload = imgDownload;
    this.imgDrawer = imgDrawer;
    this.imgSearch = imgSearch;
    this.rcvOfflineData = rcvOfflineData;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentOfflinedataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. With attachToRoot true, the inflated tree is added to root;
    // with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfflinedataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOfflinedataBinding>inflateInternal(inflater, R.layout.fragment_offlinedata, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfflinedataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfflinedataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned tree is detached until the
    // caller adds it.
    return ViewDataBinding.<FragmentOfflinedataBinding>inflateInternal(inflater, R.layout.fragment_offlinedata, null, false, component);
  }

  public static FragmentOfflinedataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfflinedataBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class lookup to this type, so view is expected to be the root of a
    // fragment_offlinedata tree.
    return (FragmentOfflinedataBinding)bind(component, view, R.layout.fragment_offlinedata);
  }
}
