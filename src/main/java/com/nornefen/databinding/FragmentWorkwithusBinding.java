/*
 * Exposes nine views of the fragment_workwithus layout as final fields: two images, a spinner, two
 * text inputs, a card view, a frame, a text view and a button. Static inflate and bind methods
 * create the binding from a LayoutInflater or from an existing view. The short overloads add
 * DataBindingUtil.getDefaultComponent() and call the deprecated overloads, which pass
 * R.layout.fragment_workwithus to the library.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornefen.R;

public abstract class FragmentWorkwithusBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cvPdfview;

  @NonNull
  public final EditText etCurrentCTC;

  @NonNull
  public final EditText etPriorExperience;

  @NonNull
  public final FrameLayout ffDelete;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView imgPrivous;

  @NonNull
  public final Spinner spinnerRole;

  @NonNull
  public final TextView tvFilename;

  /**
   * Both EditText parameters and both ImageView parameters are positional. Swapping etCurrentCTC
   * with etPriorExperience would still compile but route each field to the other input.
   */
  protected FragmentWorkwithusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, CardView cvPdfview, EditText etCurrentCTC, EditText etPriorExperience,
      FrameLayout ffDelete, ImageView imgPhoto, ImageView imgPrivous, Spinner spinnerRole,
      TextView tvFilename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.cvPdfview = cvPdfview;
    this.etCurrentCTC = etCurrentCTC;
    this.etPriorExperience = etPriorExperience;
    this.ffDelete = ffDelete;
    this.imgPhoto = imgPhoto;
    this.imgPrivous = imgPrivous;
    this.spinnerRole = spinnerRole;
    this.tvFilename = tvFilename;
  }

  @NonNull
  public static FragmentWorkwithusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkwithusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root, and the method still returns
    // the binding rather than root.
    return ViewDataBinding.<FragmentWorkwithusBinding>inflateInternal(inflater, R.layout.fragment_workwithus, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkwithusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkwithusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, leaving the caller to add the returned root view.
    return ViewDataBinding.<FragmentWorkwithusBinding>inflateInternal(inflater, R.layout.fragment_workwithus, null, false, component);
  }

  public static FragmentWorkwithusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkwithusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from fragment_workwithus, because the library chooses the binding
    // class from the layout id given here.
    return (FragmentWorkwithusBinding)bind(component, view, R.layout.fragment_workwithus);
  }
}
