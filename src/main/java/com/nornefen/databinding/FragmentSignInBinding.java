/*
 * Holds typed references to the sign-in layout's views: a phone EditText, a RecyclerView and five
 * TextViews. Callers either inflate fragment_sign_in through an inflate overload or attach to an
 * existing root with bind. Every path goes through ViewDataBinding with R.layout.fragment_sign_in,
 * which yields the concrete subclass. The seven final fields are set once by the constructor and
 * never reassigned.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornefen.R;

public abstract class FragmentSignInBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final RecyclerView rcvNumber;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvGetOtp;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTerms;

  /**
   * Stores the views in the order they are received, after ViewDataBinding records the root and
   * the component. The subclass's call must keep this order, because two of the parameters share
   * the TextView type and a swap would not fail to compile.
   */
  protected FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone, RecyclerView rcvNumber, TextView tvFacebook, TextView tvGetOtp,
      TextView tvGoogle, TextView tvSkip, TextView tvTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.rcvNumber = rcvNumber;
    this.tvFacebook = tvFacebook;
    this.tvGetOtp = tvGetOtp;
    this.tvGoogle = tvGoogle;
    this.tvSkip = tvSkip;
    this.tvTerms = tvTerms;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root that has no inherited layout
    // params.
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, null, false, component);
  }

  public static FragmentSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by fragment_sign_in's layout id and casts the result, so the view
    // passed in should be that layout's root.
    return (FragmentSignInBinding)bind(component, view, R.layout.fragment_sign_in);
  }
}
