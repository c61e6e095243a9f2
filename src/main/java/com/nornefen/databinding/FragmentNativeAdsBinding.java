/*
 * Gives typed access to the twelve views of the fragment_native_ads layout. These include a
 * UnifiedNativeAdView and a MediaView from the Google Mobile Ads formats package, text fields, an
 * icon, a RatingBar and a button. Callers get an instance from an inflate overload, which builds
 * the tree from the layout resource, or from bind, which wraps an existing tree. All paths pass
 * the fragment_native_ads layout id to the ViewDataBinding helpers. A concrete subclass locates
 * the views and hands them to the constructor, which keeps them in final public fields.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.nornefen.R;

public abstract class FragmentNativeAdsBinding extends ViewDataBinding {
  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStore;

  /**
   * The ad container view, typed as UnifiedNativeAdView. It is a separate field from the binding's
   * root.
   */
  @NonNull
  public final UnifiedNativeAdView adView;

  @NonNull
  public final LinearLayout llButton;

  /**
   * The twelve views arrive in alphabetical field order, not in layout order. They are stored only
   * after the base class has registered the root and the local field count.
   */
  protected FragmentNativeAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adAdvertiser, TextView adAttribution, TextView adBody, Button adCallToAction,
      TextView adHeadline, ImageView adIcon, MediaView adMedia, TextView adPrice,
      RatingBar adStars, TextView adStore, UnifiedNativeAdView adView, LinearLayout llButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adAdvertiser = adAdvertiser;
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
    this.adView = adView;
    this.llButton = llButton;
  }

  @NonNull
  public static FragmentNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. With attachToRoot true, the inflated tree joins root; with
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNativeAdsBinding>inflateInternal(inflater, R.layout.fragment_native_ads, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view.
    return ViewDataBinding.<FragmentNativeAdsBinding>inflateInternal(inflater, R.layout.fragment_native_ads, null, false, component);
  }

  public static FragmentNativeAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNativeAdsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class lookup to this type, so view is expected to be the root of a
    // fragment_native_ads tree.
    return (FragmentNativeAdsBinding)bind(component, view, R.layout.fragment_native_ads);
  }
}
