/*
 * Gives typed access to sixteen views of the fragment_editprofile layout. These are the ImageViews
 * imgPrivous, imgMain and imgTakePic, the EditTexts etName, etDob and etGender, and the
 * LinearLayouts llMale, llFemale and llOthers, each with two TextViews. The last is the Button
 * btnSave. The layout declares no variables, so there is no setter beside the view fields. Every
 * inflate and bind overload ends in a ViewDataBinding helper called with
 * R.layout.fragment_editprofile, and the shorter ones only add the default component or a null
 * parent.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornefen.R;

public abstract class FragmentEditprofileBinding extends ViewDataBinding {
  /**
   * Fields and constructor parameters run in alphabetical order of name, which is the order the
   * subclass must pass its views in. Each field is assigned once and never changes.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etDob;

  @NonNull
  public final EditText etGender;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final ImageView imgPrivous;

  @NonNull
  public final ImageView imgTakePic;

  @NonNull
  public final LinearLayout llFemale;

  @NonNull
  public final LinearLayout llMale;

  @NonNull
  public final LinearLayout llOthers;

  /**
   * The TextViews come in pairs per option (tvM and tvMale, tvF and tvFemale, tvO and tvOthers),
   * each pair listed right after its LinearLayout in the subclass's id table.
   */
  @NonNull
  public final TextView tvF;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvM;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvO;

  @NonNull
  public final TextView tvOthers;

  /**
   * _localFieldCount counts the observable fields the subclass watches.
   * FragmentEditprofileBindingImpl passes 0.
   */
  protected FragmentEditprofileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, EditText etDob, EditText etGender, EditText etName, ImageView imgMain,
      ImageView imgPrivous, ImageView imgTakePic, LinearLayout llFemale, LinearLayout llMale,
      LinearLayout llOthers, TextView tvF, TextView tvFemale, TextView tvM, TextView tvMale,
      TextView tvO, TextView tvOthers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etDob = etDob;
    this.etGender = etGender;
    this.etName = etName;
    this.imgMain = imgMain;
    this.imgPrivous = imgPrivous;
    this.imgTakePic = imgTakePic;
    this.llFemale = llFemale;
    this.llMale = llMale;
    this.llOthers = llOthers;
    this.tvF = tvF;
    this.tvFemale = tvFemale;
    this.tvM = tvM;
    this.tvMale = tvMale;
    this.tvO = tvO;
    this.tvOthers = tvOthers;
  }

  @NonNull
  public static FragmentEditprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Binding adapters come from whatever default component DataBindingUtil holds when this runs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends its layout params to the top view even when attachToRoot is false.
    return ViewDataBinding.<FragmentEditprofileBinding>inflateInternal(inflater, R.layout.fragment_editprofile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditprofileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view's layout_ attributes from XML are dropped, so whoever adds it
    // must give it params.
    return ViewDataBinding.<FragmentEditprofileBinding>inflateInternal(inflater, R.layout.fragment_editprofile, null, false, component);
  }

  public static FragmentEditprofileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditprofileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the plain ViewDataBinding the helper returns, and the view must have been
    // inflated from fragment_editprofile.
    return (FragmentEditprofileBinding)bind(component, view, R.layout.fragment_editprofile);
  }
}
