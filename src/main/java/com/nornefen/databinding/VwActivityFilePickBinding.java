/*
 * View binding for vw_activity_file_pick. It inflates the layout and resolves a progress bar, a
 * RecyclerView and an included top bar by id. The top bar view is wrapped in its own
 * VwLayoutTopBarBinding, so its buttons and labels can be reached through tbPick. If a required id
 * is missing, bind throws a NullPointerException naming the first absent id. The root must be a
 * RelativeLayout, or the cast in bind fails.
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

public final class VwActivityFilePickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbFilePick;

  @NonNull
  public final RecyclerView rvFilePick;

  /**
   * Nested binding over the included top bar, built by VwLayoutTopBarBinding.bind.
   */
  @NonNull
  public final VwLayoutTopBarBinding tbPick;

  private VwActivityFilePickBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbFilePick, @NonNull RecyclerView rvFilePick,
      @NonNull VwLayoutTopBarBinding tbPick) {
    this.rootView = rootView;
    this.pbFilePick = pbFilePick;
    this.rvFilePick = rvFilePick;
    this.tbPick = tbPick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VwActivityFilePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VwActivityFilePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets matching layout params, but does not attach it. The view is
    // added afterwards only when requested, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.vw_activity_file_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VwActivityFilePickBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so on a break id still holds the id that was not found.
    // The lookups run in order: progress bar, list, then top bar.
    missingId: {
      id = R.id.pb_file_pick;
      ProgressBar pbFilePick = rootView.findViewById(id);
      if (pbFilePick == null) {
        break missingId;
      }

      id = R.id.rv_file_pick;
      RecyclerView rvFilePick = rootView.findViewById(id);
      if (rvFilePick == null) {
        break missingId;
      }

      id = R.id.tb_pick;
      View tbPick = rootView.findViewById(id);
      if (tbPick == null) {
        break missingId;
      }
      // Binding the top bar can throw in the same way if one of its own ids is missing.
      VwLayoutTopBarBinding binding_tbPick = VwLayoutTopBarBinding.bind(tbPick);

      return new VwActivityFilePickBinding((RelativeLayout) rootView, pbFilePick, rvFilePick,
          binding_tbPick);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
