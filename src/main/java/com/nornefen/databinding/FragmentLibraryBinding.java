/*
 * Gives callers direct references to six views of the fragment_library layout: three FrameLayouts,
 * two ImageViews and a TextView. The protected constructor receives the views already looked up by
 * the subclass and stores them in final fields. The static inflate and bind overloads fix the
 * layout to R.layout.fragment_library, supply the default component when none is given, and hand
 * off to ViewDataBinding.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornefen.R;

public abstract class FragmentLibraryBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor.
   */
  @NonNull
  public final FrameLayout ffDownload;

  @NonNull
  public final FrameLayout ffDrawer;

  @NonNull
  public final FrameLayout ffSearch;

  @NonNull
  public final ImageView imgRed;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView tvDownloadPending;

  /**
   * Parameters run in field-name order, not layout order, so a subclass must pass its slots in
   * this exact sequence, as FragmentLibraryBindingImpl does.
   */
  protected FragmentLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout ffDownload, FrameLayout ffDrawer, FrameLayout ffSearch, ImageView imgRed,
      ImageView imgRight, TextView tvDownloadPending) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ffDownload = ffDownload;
    this.ffDrawer = ffDrawer;
    this.ffSearch = ffSearch;
    this.imgRed = imgRed;
    this.imgRight = imgRight;
    this.tvDownloadPending = tvDownloadPending;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates into root when attachToRoot is true; otherwise it only borrows
    // root's layout parameters.
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters apply and the caller attaches the
    // root itself.
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, null, false, component);
  }

  public static FragmentLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a fragment_library view tree that already exists; the cast turns the base binding type
    // into this class.
    return (FragmentLibraryBinding)bind(component, view, R.layout.fragment_library);
  }
}
