/*
 * Keeps typed references to the fragment_updatelocation layout's save Button, city EditText,
 * ImageView and RecyclerView. There are two ways to get an instance: inflate the layout with an
 * inflate overload, or call bind on a root already inflated. Both routes end in ViewDataBinding,
 * which, given R.layout.fragment_updatelocation, returns the concrete subclass. The four final
 * fields are set once in the constructor.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornefen.R;

public abstract class FragmentUpdatelocationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final ImageView imgPrivous;

  @NonNull
  public final RecyclerView rcvLocation;

  /**
   * Passes the component, root and field count to ViewDataBinding, then stores the views. Argument
   * order must match the subclass's call.
   */
  protected FragmentUpdatelocationBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSave, EditText etCity, ImageView imgPrivous, RecyclerView rcvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etCity = etCity;
    this.imgPrivous = imgPrivous;
    this.rcvLocation = rcvLocation;
  }

  @NonNull
  public static FragmentUpdatelocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdatelocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdatelocationBinding>inflateInternal(inflater, R.layout.fragment_updatelocation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdatelocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdatelocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root returned is detached and has no container layout
    // params.
    return ViewDataBinding.<FragmentUpdatelocationBinding>inflateInternal(inflater, R.layout.fragment_updatelocation, null, false, component);
  }

  public static FragmentUpdatelocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdatelocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up by fragment_updatelocation's layout id and casts the result. The view is expected
    // to be that layout's root.
    return (FragmentUpdatelocationBinding)bind(component, view, R.layout.fragment_updatelocation);
  }
}
