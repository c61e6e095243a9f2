/*
 * View binding for vw_layout_item_folder_list, a RelativeLayout root with one required title
 * TextView. bind looks up tv_folder_title. If it is missing, bind throws a NullPointerException
 * carrying that id's resource name, and otherwise it wraps the root and the title.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornefen.R;

public final class VwLayoutItemFolderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFolderTitle;

  private VwLayoutItemFolderListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvFolderTitle) {
    this.rootView = rootView;
    this.tvFolderTitle = tvFolderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VwLayoutItemFolderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VwLayoutItemFolderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only on request, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.vw_layout_item_folder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VwLayoutItemFolderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any failure always reports tv_folder_title.
      id = R.id.tv_folder_title;
      TextView tvFolderTitle = rootView.findViewById(id);
      if (tvFolderTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new VwLayoutItemFolderListBinding((RelativeLayout) rootView, tvFolderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
