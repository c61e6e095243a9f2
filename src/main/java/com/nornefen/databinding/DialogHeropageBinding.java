/*
 * Gives typed access to the dialog_heropage layout, whose ConstraintLayout root holds a
 * GifImageView, an ImageView and a TextView. inflate passes the inflated root to bind. bind looks
 * up the three children by id, reuses the root as llMain, and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornefen.R;

import pl.droidsonroids.gif.GifImageView;

public final class DialogHeropageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifImageView gif1;

  @NonNull
  public final ImageView imgSplash;

  /**
   * The same object as rootView; bind does not look it up.
   */
  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final TextView tvPlaylist;

  private DialogHeropageBinding(@NonNull ConstraintLayout rootView, @NonNull GifImageView gif1,
      @NonNull ImageView imgSplash, @NonNull ConstraintLayout llMain, @NonNull TextView tvPlaylist) {
    this.rootView = rootView;
    this.gif1 = gif1;
    this.imgSplash = imgSplash;
    this.llMain = llMain;
    this.tvPlaylist = tvPlaylist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeropageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeropageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; the attaching step below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_heropage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeropageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // A missing id breaks to the error path. For example, without img_splash, id holds
    // R.id.img_splash and tv_playlist is never searched.
    missingId: {
      id = R.id.gif1;
      GifImageView gif1 = rootView.findViewById(R.id.gif1);
      if (gif1 == null) {
        break missingId;
      }

      id = R.id.img_splash;
      ImageView imgSplash = rootView.findViewById(R.id.img_splash);
      if (imgSplash == null) {
        break missingId;
      }

      // Cast rather than looked up, so id is not updated and there is no null check; a root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout llMain = (ConstraintLayout) rootView;

      id = R.id.tv_playlist;
      TextView tvPlaylist = rootView.findViewById(R.id.tv_playlist);
      if (tvPlaylist == null) {
        break missingId;
      }

      return new DialogHeropageBinding((ConstraintLayout) rootView, gif1, imgSplash, llMain,
          tvPlaylist);
    }
    // getResourceName gives the package:type/name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
