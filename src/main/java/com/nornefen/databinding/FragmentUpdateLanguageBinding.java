/*
 * Binds the fragment_update_language layout's AdView, save Button, ImageView and two TextViews to
 * typed fields. Callers either inflate the layout through an inflate overload or wrap an existing
 * root with bind. Each call routes through ViewDataBinding with R.layout.fragment_update_language
 * to the concrete subclass. The constructor fills the five final fields once.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.nornefen.R;

public abstract class FragmentUpdateLanguageBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView imgPrivous;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvHindi;

  /**
   * Stores the views after passing the component, root and observed-field count up. tvEnglish and
   * tvHindi are both TextView, so swapping their arguments in the subclass would compile without
   * error but point each field at the other view.
   */
  protected FragmentUpdateLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdView adView, Button btnSave, ImageView imgPrivous, TextView tvEnglish,
      TextView tvHindi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnSave = btnSave;
    this.imgPrivous = imgPrivous;
    this.tvEnglish = tvEnglish;
    this.tvHindi = tvHindi;
  }

  @NonNull
  public static FragmentUpdateLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers can omit it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateLanguageBinding>inflateInternal(inflater, R.layout.fragment_update_language, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdateLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the layout with no parent and does not attach it.
    return ViewDataBinding.<FragmentUpdateLanguageBinding>inflateInternal(inflater, R.layout.fragment_update_language, null, false, component);
  }

  public static FragmentUpdateLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdateLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by fragment_update_language's layout id and the result is cast, so the
    // view should be that layout's root.
    return (FragmentUpdateLanguageBinding)bind(component, view, R.layout.fragment_update_language);
  }
}
