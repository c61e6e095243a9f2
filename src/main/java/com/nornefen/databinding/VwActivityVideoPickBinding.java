/*
 * View binding for vw_activity_video_pick. bind checks four ids in turn: the progress bar, a
 * divider view, the video RecyclerView and the included top bar. It stops at the first one that is
 * absent and throws a NullPointerException with that id's resource name. The top bar is wrapped in
 * a nested VwLayoutTopBarBinding. inflate always goes through bind, so an inflated layout gets the
 * same checks as a view bound later.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornefen.R;

public final class VwActivityVideoPickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbVideoPick;

  /**
   * Typed as a plain View because the code only needs it as a view.
   */
  @NonNull
  public final View rvTopDivider;

  @NonNull
  public final RecyclerView rvVideoPick;

  @NonNull
  public final VwLayoutTopBarBinding tbPick;

  private VwActivityVideoPickBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbVideoPick, @NonNull View rvTopDivider,
      @NonNull RecyclerView rvVideoPick, @NonNull VwLayoutTopBarBinding tbPick) {
    this.rootView = rootView;
    this.pbVideoPick = pbVideoPick;
    this.rvTopDivider = rvTopDivider;
    this.rvVideoPick = rvVideoPick;
    this.tbPick = tbPick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VwActivityVideoPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VwActivityVideoPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root afterwards. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.vw_activity_video_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VwActivityVideoPickBinding bind(@NonNull View rootView) {
    int id;
    // Before each findViewById, id is set to the id being sought, which lets the code after the
    // block report exactly which lookup failed. For example, if the divider is absent, id is
    // R.id.rv_top_divider when the break happens.
    missingId: {
      id = R.id.pb_video_pick;
      ProgressBar pbVideoPick = rootView.findViewById(id);
      if (pbVideoPick == null) {
        break missingId;
      }

      id = R.id.rv_top_divider;
      View rvTopDivider = rootView.findViewById(id);
      if (rvTopDivider == null) {
        break missingId;
      }

      id = R.id.rv_video_pick;
      RecyclerView rvVideoPick = rootView.findViewById(id);
      if (rvVideoPick == null) {
        break missingId;
      }

      id = R.id.tb_pick;
      View tbPick = rootView.findViewById(id);
      if (tbPick == null) {
        break missingId;
      }
      // The nested binding runs its own id checks against the top bar subtree.
      VwLayoutTopBarBinding binding_tbPick = VwLayoutTopBarBinding.bind(tbPick);

      // Casts rootView to RelativeLayout, so a layout with a different root type fails here with a
      // ClassCastException.
      return new VwActivityVideoPickBinding((RelativeLayout) rootView, pbVideoPick, rvTopDivider,
          rvVideoPick, binding_tbPick);
    }
    // Reached only through a break. The id name is resolved through the root view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
