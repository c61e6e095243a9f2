/*
 * Gives typed access to six views of the fragment_feedback layout. These are the Google Mobile Ads
 * AdView adView, the EditText blDesc, the Button btnSubmit, the ImageView imgPrivous and the
 * TextViews nameCircle and tvName. The layout declares no variables. Every inflate and bind
 * overload calls a ViewDataBinding helper with R.layout.fragment_feedback, and the shorter ones
 * only add the default component or a null parent.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.nornefen.R;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final EditText blDesc;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView imgPrivous;

  @NonNull
  public final TextView nameCircle;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters are alphabetical by field name, so the subclass must pass its views in that order.
   * FragmentFeedbackBindingImpl gives 0 for _localFieldCount, as it watches no observable fields.
   */
  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, EditText blDesc, Button btnSubmit, ImageView imgPrivous, TextView nameCircle,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.blDesc = blDesc;
    this.btnSubmit = btnSubmit;
    this.imgPrivous = imgPrivous;
    this.nameCircle = nameCircle;
    this.tvName = tvName;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Binding adapters come from the default component DataBindingUtil holds at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params to the inflated top view even when it is not
    // attached.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view's layout_ attributes from XML are dropped.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  public static FragmentFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the plain ViewDataBinding the helper returns. The view must have been inflated from
    // fragment_feedback.
    return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
  }
}
