/*
 * View binding for vw_layout_folder_list, whose root is a MaxHeightLayout holding a single
 * RecyclerView. bind casts the root first, then looks up rv_folder and throws a
 * NullPointerException with the id's name if it is missing. The root is stored twice, as rootView
 * and as mhlFolder.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornefen.R;
import com.nornefen.utils.filepicker.MaxHeightLayout;

public final class VwLayoutFolderListBinding implements ViewBinding {
  @NonNull
  private final MaxHeightLayout rootView;

  /**
   * Refers to the same object that getRoot returns.
   */
  @NonNull
  public final MaxHeightLayout mhlFolder;

  @NonNull
  public final RecyclerView rvFolder;

  private VwLayoutFolderListBinding(@NonNull MaxHeightLayout rootView,
      @NonNull MaxHeightLayout mhlFolder, @NonNull RecyclerView rvFolder) {
    this.rootView = rootView;
    this.mhlFolder = mhlFolder;
    this.rvFolder = rvFolder;
  }

  @Override
  @NonNull
  public MaxHeightLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VwLayoutFolderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VwLayoutFolderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The root is added to parent afterwards only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.vw_layout_folder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VwLayoutFolderListBinding bind(@NonNull View rootView) {
    // The root view itself is the folder layout
    MaxHeightLayout mhlFolder = (MaxHeightLayout) rootView;

    int id;
    missingId: {
      // The only required child. Its absence ends the block with id still set to R.id.rv_folder.
      id = R.id.rv_folder;
      RecyclerView rvFolder = rootView.findViewById(id);
      if (rvFolder == null) {
        break missingId;
      }

      // The cast root is passed both as rootView and as mhlFolder.
      return new VwLayoutFolderListBinding((MaxHeightLayout) rootView, mhlFolder, rvFolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
