/*
 * Gives typed access to three views of the fragment_gallerytopic layout: the Material ChipGroup
 * offChipGroup and the RecyclerViews rcvTags and rcvTopics. The layout declares no variables. Each
 * inflate and bind overload ends in a ViewDataBinding helper with R.layout.fragment_gallerytopic,
 * and the shorter ones add the default component or a null parent.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.nornefen.R;

public abstract class FragmentGallerytopicBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup offChipGroup;

  @NonNull
  public final RecyclerView rcvTags;

  @NonNull
  public final RecyclerView rcvTopics;

  /**
   * The parameter order (offChipGroup, then rcvTags, then rcvTopics) is the order the subclass
   * must pass its views in. It gives 0 for _localFieldCount.
   */
  protected FragmentGallerytopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup offChipGroup, RecyclerView rcvTags, RecyclerView rcvTopics) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offChipGroup = offChipGroup;
    this.rcvTags = rcvTags;
    this.rcvTopics = rcvTopics;
  }

  @NonNull
  public static FragmentGallerytopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds when called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGallerytopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout params to the top view even with attachToRoot false.
    return ViewDataBinding.<FragmentGallerytopicBinding>inflateInternal(inflater, R.layout.fragment_gallerytopic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGallerytopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGallerytopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view's layout_ attributes from XML are dropped.
    return ViewDataBinding.<FragmentGallerytopicBinding>inflateInternal(inflater, R.layout.fragment_gallerytopic, null, false, component);
  }

  public static FragmentGallerytopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGallerytopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the plain ViewDataBinding the helper returns, and the view must come from
    // fragment_gallerytopic.
    return (FragmentGallerytopicBinding)bind(component, view, R.layout.fragment_gallerytopic);
  }
}
