/*
 * View binding for vw_layout_item_normal_file_pick, a RelativeLayout root with a checkbox image, a
 * file icon and a title TextView. bind looks the three ids up in that order and stops at the first
 * missing one. The failing id's resource name goes into the NullPointerException message. inflate
 * always delegates to bind, so every factory path applies the same checks.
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

public final class VwLayoutItemNormalFilePickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An ImageView, not a CheckBox, so any checked state has to be shown by changing its image.
   */
  @NonNull
  public final ImageView cbx;

  @NonNull
  public final ImageView icFile;

  @NonNull
  public final TextView tvFileTitle;

  private VwLayoutItemNormalFilePickBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cbx, @NonNull ImageView icFile, @NonNull TextView tvFileTitle) {
    this.rootView = rootView;
    this.cbx = cbx;
    this.icFile = icFile;
    this.tvFileTitle = tvFileTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VwLayoutItemNormalFilePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VwLayoutItemNormalFilePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params. The root is added afterwards only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.vw_layout_item_normal_file_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VwLayoutItemNormalFilePickBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was not found.
    // If the icon is absent, the error names ic_file even though cbx was found.
    missingId: {
      id = R.id.cbx;
      ImageView cbx = rootView.findViewById(id);
      if (cbx == null) {
        break missingId;
      }

      id = R.id.ic_file;
      ImageView icFile = rootView.findViewById(id);
      if (icFile == null) {
        break missingId;
      }

      id = R.id.tv_file_title;
      TextView tvFileTitle = rootView.findViewById(id);
      if (tvFileTitle == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so a different root type in the layout causes a
      // ClassCastException here.
      return new VwLayoutItemNormalFilePickBinding((RelativeLayout) rootView, cbx, icFile,
          tvFileTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
