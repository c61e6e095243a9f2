/*
 * View binding for vw_layout_top_bar, whose root is an AppBarLayout holding back and done
 * containers, a back image, a count label and a done label. bind casts the root, then looks up
 * five child ids in order and stops at the first that is missing. The NullPointerException it
 * throws names that id. Other bindings, such as the file and video pick screens, wrap an included
 * top bar by calling bind on it, so a missing id here also makes their bind fail.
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

import com.google.android.material.appbar.AppBarLayout;
import com.nornefen.R;

public final class VwLayoutTopBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * The same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds the view with id iv_back inside the top bar.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlDone;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDone;

  private VwLayoutTopBarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlDone,
      @NonNull TextView tvCount, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivBack = ivBack;
    this.rlBack = rlBack;
    this.rlDone = rlDone;
    this.tvCount = tvCount;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VwLayoutTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VwLayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches afterwards rather than during inflation. A true attachToParent needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.vw_layout_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VwLayoutTopBarBinding bind(@NonNull View rootView) {
    // The root view itself is the app bar
    AppBarLayout appBar = (AppBarLayout) rootView;

    int id;
    missingId: {
      // The order of these lookups sets which id is reported when several are missing: the first
      // missing one in the sequence iv_back, rl_back, rl_done, tv_count, tv_done.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_done;
      RelativeLayout rlDone = rootView.findViewById(id);
      if (rlDone == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      // rootView is cast again here and passed for both the root and appBar.
      return new VwLayoutTopBarBinding((AppBarLayout) rootView, appBar, ivBack, rlBack, rlDone,
          tvCount, tvDone);
    }
    // Resolves the id that caused the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
