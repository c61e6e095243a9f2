/*
 * Gives typed access to the four views of the fragment_detailpager layout (imgPrivous, linearNext,
 * pgBar and vPager) plus the layout's data variable. Each inflate and bind overload ends in a
 * ViewDataBinding helper called with R.layout.fragment_detailpager. The shorter overloads only add
 * DataBindingUtil's default component, or a null parent with attachToRoot false. The view fields
 * are set once by the constructor the concrete subclass calls, so callers read them instead of
 * searching the view tree.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.ViewPager;

import com.nornefen.R;

public abstract class FragmentDetailpagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPrivous;

  @NonNull
  public final LinearLayout linearNext;

  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final ViewPager vPager;

  /**
   * The layout's variable "data": the DetailPagerVM the screen shares with its pages.
   */
  @Bindable
  protected ViewModel mData;

  /**
   * Receives views already found in the inflated tree. _localFieldCount is how many observable
   * fields the subclass watches, and FragmentDetailpagerBindingImpl passes 0.
   */
  protected FragmentDetailpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPrivous, LinearLayout linearNext, ProgressBar pgBar, ViewPager vPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPrivous = imgPrivous;
    this.linearNext = linearNext;
    this.pgBar = pgBar;
    this.vPager = vPager;
  }

  /**
   * Null is allowed. The same setter is reached through setVariable when the id is BR.data.
   */
  public abstract void setData(@Nullable ViewModel data);

  @NonNull
  public static FragmentDetailpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Binding adapters come from whatever default component DataBindingUtil holds at the time of
    // this call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends its layout params to the inflated top view even when attachToRoot is
    // false.
    return ViewDataBinding.<FragmentDetailpagerBinding>inflateInternal(inflater, R.layout.fragment_detailpager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailpagerBinding>inflateInternal(inflater, R.layout.fragment_detailpager, null, false, component);
  }

  public static FragmentDetailpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailpagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the plain ViewDataBinding the helper returns, and the view must come from
    // fragment_detailpager.
    return (FragmentDetailpagerBinding)bind(component, view, R.layout.fragment_detailpager);
  }
}
