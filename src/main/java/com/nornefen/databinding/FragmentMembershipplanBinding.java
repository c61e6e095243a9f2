/*
 * Gives typed access to four views of the fragment_membershipplan layout. Callers get an instance
 * from an inflate overload, which builds the view tree from the layout resource, or from bind,
 * which wraps a view tree that has already been inflated. Every path passes the
 * fragment_membershipplan layout id to the ViewDataBinding helpers. A concrete subclass looks up
 * the views and passes them to the constructor, which stores them in the public fields.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornefen.R;

public abstract class FragmentMembershipplanBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appBar;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView imgPrivous;

  @NonNull
  public final LinearLayout llTextchose;

  /**
   * The base class registers the root and the local field count first. The views are then stored
   * in final fields, so each field points at the same view for the life of the binding.
   */
  protected FragmentMembershipplanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appBar, Button btnSubmit, ImageView imgPrivous, LinearLayout llTextchose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnSubmit = btnSubmit;
    this.imgPrivous = imgPrivous;
    this.llTextchose = llTextchose;
  }

  @NonNull
  public static FragmentMembershipplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the caller does not need one. With attachToRoot true, the
    // inflated tree is added to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMembershipplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMembershipplanBinding>inflateInternal(inflater, R.layout.fragment_membershipplan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMembershipplanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMembershipplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the tree comes back detached and without parent
    // layout parameters, and the caller must attach the root view.
    return ViewDataBinding.<FragmentMembershipplanBinding>inflateInternal(inflater, R.layout.fragment_membershipplan, null, false, component);
  }

  public static FragmentMembershipplanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMembershipplanBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class lookup result to this type, so view is expected to be the root of a
    // fragment_membershipplan tree.
    return (FragmentMembershipplanBinding)bind(component, view, R.layout.fragment_membershipplan);
  }
}
