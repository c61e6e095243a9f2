/*
 * Declares the typed handle for the gallery topic item layout: a FrameLayout, an ImageView and a
 * TextView as final fields set once by the constructor. Inflate overloads lacking a component fill
 * in DataBindingUtil's default component and call the deprecated overloads, which inflate
 * R.layout.adapter_gallerytopic via ViewDataBinding.inflateInternal. The bind overloads wrap a
 * view that is already inflated.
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

public abstract class AdapterGallerytopicBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout ffImg;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  /**
   * Arguments follow field order ffImg, ivImage, tvName and must already have the right types.
   */
  protected AdapterGallerytopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout ffImg, ImageView ivImage, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ffImg = ffImg;
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false keeps it detached while using root's
   * layout parameters.
   */
  @NonNull
  public static AdapterGallerytopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterGallerytopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterGallerytopicBinding>inflateInternal(inflater, R.layout.adapter_gallerytopic, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so getRoot() still has to be added to a container.
   */
  @NonNull
  public static AdapterGallerytopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterGallerytopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterGallerytopicBinding>inflateInternal(inflater, R.layout.adapter_gallerytopic, null, false, component);
  }

  /**
   * Casts ViewDataBinding.bind's result for this layout id.
   */
  public static AdapterGallerytopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterGallerytopicBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterGallerytopicBinding)bind(component, view, R.layout.adapter_gallerytopic);
  }
}
