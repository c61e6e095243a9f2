/*
 * View binding for vw_layout_item_video_pick, a RelativeLayout item with a selection image, a
 * camera image, a thumbnail, a duration container, a shadow view and a duration label. bind looks
 * up the six ids in a fixed order and stops at the first one that is missing. The
 * NullPointerException it throws carries that id's resource name. Only when all six are found does
 * it wrap them together with the root in one immutable holder.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornefen.R;

public final class VwLayoutItemVideoPickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cbx;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * The container around the duration label, typed as RelativeLayout, so the view with this id in
   * the layout must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutDuration;

  /**
   * Typed as a plain View because the code only needs it as a view.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView txtDuration;

  private VwLayoutItemVideoPickBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cbx,
      @NonNull ImageView ivCamera, @NonNull ImageView ivThumbnail,
      @NonNull RelativeLayout layoutDuration, @NonNull View shadow, @NonNull TextView txtDuration) {
    this.rootView = rootView;
    this.cbx = cbx;
    this.ivCamera = ivCamera;
    this.ivThumbnail = ivThumbnail;
    this.layoutDuration = layoutDuration;
    this.shadow = shadow;
    this.txtDuration = txtDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VwLayoutItemVideoPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VwLayoutItemVideoPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when asked, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.vw_layout_item_video_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VwLayoutItemVideoPickBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break id holds the failing id. With cbx and iv_camera
    // present and iv_thumbnail missing, the message names iv_thumbnail.
    missingId: {
      id = R.id.cbx;
      ImageView cbx = rootView.findViewById(id);
      if (cbx == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = rootView.findViewById(id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.layout_duration;
      // findViewById returns whatever type the assignment expects, so a view of another type under
      // this id fails with a ClassCastException rather than this null check.
      RelativeLayout layoutDuration = rootView.findViewById(id);
      if (layoutDuration == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.txt_duration;
      TextView txtDuration = rootView.findViewById(id);
      if (txtDuration == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, the same type as layoutDuration.
      return new VwLayoutItemVideoPickBinding((RelativeLayout) rootView, cbx, ivCamera, ivThumbnail,
          layoutDuration, shadow, txtDuration);
    }
    // Runs only after a break. It resolves the numeric id through the root's Resources into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
