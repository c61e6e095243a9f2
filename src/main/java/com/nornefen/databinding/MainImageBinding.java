/*
 * Binds the main_image layout, a FrameLayout root holding the image views preview and selection,
 * to typed fields. inflate builds the tree and hands its root to bind. bind finds both image views
 * by id and constructs the binding only when both exist; otherwise it throws, naming the one that
 * is missing.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornefen.R;

public final class MainImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final ImageView selection;

  private MainImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView preview,
      @NonNull ImageView selection) {
    this.rootView = rootView;
    this.preview = preview;
    this.selection = selection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back; a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.main_image, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup assigns id first, so if preview is absent the error names preview and selection
    // is never looked up.
    missingId: {
      id = R.id.preview;
      ImageView preview = (ImageView) rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.selection;
      ImageView selection = (ImageView) rootView.findViewById(id);
      if (selection == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new MainImageBinding((FrameLayout) rootView, preview, selection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
