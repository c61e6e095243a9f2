/*
 * Wraps the activity_news_list layout, whose root is a ConstraintLayout, in an object with typed
 * view references. inflate builds the tree detached, adds it to the parent only on request, and
 * passes the root to bind. bind finds five children by id in order and throws on the first one
 * missing, naming its resource. The sixth reference, llMain, is the root itself and needs no
 * lookup.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornefen.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityNewsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifImageView gif1;

  @NonNull
  public final ImageView imgSplash;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPlaylist;

  @NonNull
  public final TextView txtError;

  private ActivityNewsListBinding(@NonNull ConstraintLayout rootView, @NonNull GifImageView gif1,
      @NonNull ImageView imgSplash, @NonNull ConstraintLayout llMain,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvPlaylist,
      @NonNull TextView txtError) {
    this.rootView = rootView;
    this.gif1 = gif1;
    this.imgSplash = imgSplash;
    this.llMain = llMain;
    this.recyclerView = recyclerView;
    this.tvPlaylist = tvPlaylist;
    this.txtError = txtError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; the parent only supplies layout
    // params, and a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the first view that was not found.
    missingId: {
      id = R.id.gif1;
      GifImageView gif1 = rootView.findViewById(id);
      if (gif1 == null) {
        break missingId;
      }

      id = R.id.img_splash;
      ImageView imgSplash = rootView.findViewById(id);
      if (imgSplash == null) {
        break missingId;
      }

      // llMain refers to the root view itself, so there is no lookup or null check for it and the
      // cast only fails if the root is not a ConstraintLayout.
      ConstraintLayout llMain = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_playlist;
      TextView tvPlaylist = rootView.findViewById(id);
      if (tvPlaylist == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView txtError = rootView.findViewById(id);
      if (txtError == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once through llMain, so getRoot() and
      // llMain return the same object.
      return new ActivityNewsListBinding((ConstraintLayout) rootView, gif1, imgSplash, llMain,
          recyclerView, tvPlaylist, txtError);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
