/*
 * Exposes the fragment_advertisewithus layout's views as public final fields: a Button, four
 * EditTexts and an ImageView. A subclass sets them once through the protected constructor. The
 * inflate and bind factories all use R.layout.fragment_advertisewithus. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to deprecated overloads that call
 * ViewDataBinding.inflateInternal or bind and return the result typed as this class.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornefen.R;

public abstract class FragmentAdvertisewithusBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAdvertising;

  @NonNull
  public final EditText etContactEmail;

  @NonNull
  public final EditText etContactNummber;

  @NonNull
  public final EditText etFrimName;

  @NonNull
  public final ImageView imgPrivous;

  /**
   * The four EditText parameters share a type, so swapping two of them at a call still compiles
   * but crosses etAdvertising, etContactEmail, etContactNummber and etFrimName.
   */
  protected FragmentAdvertisewithusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, EditText etAdvertising, EditText etContactEmail,
      EditText etContactNummber, EditText etFrimName, ImageView imgPrivous) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etAdvertising = etAdvertising;
    this.etContactEmail = etContactEmail;
    this.etContactNummber = etContactNummber;
    this.etFrimName = etFrimName;
    this.imgPrivous = imgPrivous;
  }

  @NonNull
  public static FragmentAdvertisewithusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload with the default component, keeping the
    // caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdvertisewithusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdvertisewithusBinding>inflateInternal(inflater, R.layout.fragment_advertisewithus, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdvertisewithusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdvertisewithusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and must be added to a container by the
    // caller.
    return ViewDataBinding.<FragmentAdvertisewithusBinding>inflateInternal(inflater, R.layout.fragment_advertisewithus, null, false, component);
  }

  public static FragmentAdvertisewithusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdvertisewithusBinding bind(@NonNull View view, @Nullable Object component) {
    // bind receives the layout id so the result can be cast to this binding type; a view from
    // another layout would not yield this type.
    return (FragmentAdvertisewithusBinding)bind(component, view, R.layout.fragment_advertisewithus);
  }
}
