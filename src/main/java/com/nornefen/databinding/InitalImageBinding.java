/*
 * Binds the inital_image layout, a FrameLayout root holding preview and selection ImageViews,
 * without data binding. Both inflate overloads inflate the layout with attachToRoot false, add the
 * view to the parent themselves when asked, then call bind. bind looks up each required view in
 * turn and throws NullPointerException naming the first one that is missing.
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

public final class InitalImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final ImageView selection;

  private InitalImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView preview,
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
  public static InitalImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent for layout parameters, and it returns the
    // inflated view itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.inital_image, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitalImageBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its resource name.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the failing view: if preview
    // is found but selection is not, the message names selection.
    missingId: {
      id = R.id.preview;
      ImageView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.selection;
      ImageView selection = rootView.findViewById(id);
      if (selection == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new InitalImageBinding((FrameLayout) rootView, preview, selection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
