/*
 * Exposes nine views of the fragment_profile layout: a CircularImageView from the app's utils
 * package, an ImageView and seven TextViews. The protected constructor stores views the subclass
 * has already found, in final fields. The static inflate and bind overloads fix the layout to
 * R.layout.fragment_profile, supply DataBindingUtil's default component when none is given, and
 * delegate to ViewDataBinding.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;
import com.nornefen.utils.CircularImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornefen.R;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnEditProfile;

  @NonNull
  public final ImageView imgPrivous;

  /**
   * The field is typed as CircularImageView, so the subclass's cast throws ClassCastException if
   * the layout puts a different view class under this id.
   */
  @NonNull
  public final CircularImageView imgProfile;

  @NonNull
  public final TextView nameCircle;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Parameters run in field-name order. FragmentProfileBindingImpl therefore supplies them from
   * non-sequential slots, and because seven of them share the TextView type, only that order keeps
   * each field on the right view.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnEditProfile, ImageView imgPrivous, CircularImageView imgProfile, TextView nameCircle, TextView tvDob, TextView tvEmail, TextView tvGender, TextView tvName, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditProfile = btnEditProfile;
    this.imgPrivous = imgPrivous;
    this.imgProfile = imgProfile;
    this.nameCircle = nameCircle;
    this.tvDob = tvDob;
    this.tvEmail = tvEmail;
    this.tvGender = tvGender;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates into root only when attachToRoot is true; otherwise root just lends
    // its layout parameters.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; the caller must attach getRoot() to a parent.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a fragment_profile tree that already exists and casts the result to this class.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
