/*
 * Holds typed references to six views of the fragment_setalarm layout: an AdView, an ImageView,
 * two SwitchCompat toggles and two TextViews. There are two ways to get an instance. The inflate
 * overloads build the layout from an inflater, and bind wraps a root that is already inflated.
 * Both paths end in ViewDataBinding, keyed by R.layout.fragment_setalarm. That lookup produces the
 * concrete subclass, which fills the final view fields once in the constructor.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.nornefen.R;

public abstract class FragmentSetalarmBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView imgPrivous;

  @NonNull
  public final SwitchCompat timerSwitch1;

  @NonNull
  public final SwitchCompat timerSwitch2;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  /**
   * Hands the binding component, root and observed-field count to ViewDataBinding, then stores
   * each view. The subclass must pass the views in exactly this parameter order, or a field will
   * hold the wrong widget.
   */
  protected FragmentSetalarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, ImageView imgPrivous, SwitchCompat timerSwitch1, SwitchCompat timerSwitch2,
      TextView tvTime1, TextView tvTime2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.imgPrivous = imgPrivous;
    this.timerSwitch1 = timerSwitch1;
    this.timerSwitch2 = timerSwitch2;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
  }

  @NonNull
  public static FragmentSetalarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component, so callers need
    // not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetalarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetalarmBinding>inflateInternal(inflater, R.layout.fragment_setalarm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetalarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetalarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root is detached and receives no
    // layout params from a container.
    return ViewDataBinding.<FragmentSetalarmBinding>inflateInternal(inflater, R.layout.fragment_setalarm, null, false, component);
  }

  public static FragmentSetalarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetalarmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_setalarm layout, because the lookup is
    // keyed by that layout id. The result is cast to this type.
    return (FragmentSetalarmBinding)bind(component, view, R.layout.fragment_setalarm);
  }
}
