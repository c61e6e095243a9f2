/*
 * Gives typed access to the views of the item_native_ads_view layout, so callers reach each one
 * through a field instead of looking it up again. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each required view by id under that root and hands them all to
 * the private constructor. A binding is returned only when every lookup succeeds; otherwise bind
 * throws an exception naming the first absent id. All fields are final, so a binding stays tied to
 * the one view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.nornefen.R;

public final class ItemNativeAdsViewBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout passed to bind and returned by getRoot; every public field points
   * at a view inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * The ad container sits under the root rather than being the root, so it is found by id like the
   * other views.
   */
  @NonNull
  public final UnifiedNativeAdView adView;

  @NonNull
  public final LinearLayout llButton;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ItemNativeAdsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAdvertiser, @NonNull TextView adAttribution, @NonNull TextView adBody,
      @NonNull Button adCallToAction, @NonNull TextView adHeadline, @NonNull ImageView adIcon,
      @NonNull MediaView adMedia, @NonNull TextView adPrice, @NonNull RatingBar adStars,
      @NonNull TextView adStore, @NonNull UnifiedNativeAdView adView,
      @NonNull LinearLayout llButton) {
    this.rootView = rootView;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeAdsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root, so the
    // root's own layout width and height attributes take effect only once the caller adds it
    // somewhere that supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root rather
    // than the parent; a non-null parent still shapes the root's layout params. Attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.item_native_ads_view, parent, false);
    // Passing true with a null parent throws NullPointerException at addView, so a parent must be
    // given whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAdsViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step sets id before calling findViewById, so a break leaves id at the first view that
    // was absent. For example, if ad_media is missing, the six lookups before it succeed, the
    // exception names ad_media, and the later views are never checked.
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = (TextView) rootView.findViewById(id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_attribution;
      TextView adAttribution = (TextView) rootView.findViewById(id);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = (TextView) rootView.findViewById(id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = (Button) rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = (TextView) rootView.findViewById(id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = (ImageView) rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = (MediaView) rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView adPrice = (TextView) rootView.findViewById(id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = (RatingBar) rootView.findViewById(id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView adStore = (TextView) rootView.findViewById(id);
      if (adStore == null) {
        break missingId;
      }

      id = R.id.ad_view;
      UnifiedNativeAdView adView = (UnifiedNativeAdView) rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = (LinearLayout) rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout; the casts
      // on the lookups above fail the same way if a view with the right id has another type.
      return new ItemNativeAdsViewBinding((ConstraintLayout) rootView, adAdvertiser, adAttribution,
          adBody, adCallToAction, adHeadline, adIcon, adMedia, adPrice, adStars, adStore, adView,
          llButton);
    }
    // Turns the numeric id into its resource name, such as "com.nornefen:id/ad_stars", so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so a binding is never built with fewer than all twelve views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
