/*
 * Gives typed access to the item_news layout, whose root is a CoordinatorLayout holding image
 * views, text views, a progress bar and containers. Both inflate overloads create the view tree
 * and delegate to bind. bind looks up each view by id in a fixed order and builds the binding only
 * when all are found; otherwise it throws, naming the first missing id. The coordinatorlayout
 * field and getRoot return the same root object, because that field is taken from the root rather
 * than found by id.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.nornefen.R;

public final class ItemNewsBinding implements ViewBinding {
  /**
   * The CoordinatorLayout passed to bind; the public fields refer to it or to views inside it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as plain View, so any view type carrying this id is accepted without a cast.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ConstraintLayout clMain;

  /**
   * Same object as rootView: bind assigns the cast root here rather than searching for a child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorlayout;

  @NonNull
  public final FrameLayout ffDrawer;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgBookmark;

  @NonNull
  public final ImageView imgDrawer;

  @NonNull
  public final ImageView imgHero;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as AppCompatTextView, so bind throws ClassCastException if the view with this id is a
   * TextView that is not an AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView tvHerotext;

  @NonNull
  public final TextView tvMoreinfo;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvNumber;

  /**
   * Like bottomView, kept as plain View, so its type is not checked.
   */
  @NonNull
  public final View viewTitle;

  /**
   * Private, so bindings come only from bind after every lookup has succeeded.
   */
  private ItemNewsBinding(@NonNull CoordinatorLayout rootView, @NonNull View bottomView,
      @NonNull ConstraintLayout clMain, @NonNull CoordinatorLayout coordinatorlayout,
      @NonNull FrameLayout ffDrawer, @NonNull ImageView imgBackground,
      @NonNull ImageView imgBookmark, @NonNull ImageView imgDrawer, @NonNull ImageView imgHero,
      @NonNull ImageView imgHome, @NonNull ImageView imgPlay, @NonNull ImageView imgShare,
      @NonNull ProgressBar progressBar, @NonNull TextView tvDate,
      @NonNull AppCompatTextView tvHerotext, @NonNull TextView tvMoreinfo,
      @NonNull TextView tvNewsTitle, @NonNull TextView tvNumber, @NonNull View viewTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.clMain = clMain;
    this.coordinatorlayout = coordinatorlayout;
    this.ffDrawer = ffDrawer;
    this.imgBackground = imgBackground;
    this.imgBookmark = imgBookmark;
    this.imgDrawer = imgDrawer;
    this.imgHero = imgHero;
    this.imgHome = imgHome;
    this.imgPlay = imgPlay;
    this.imgShare = imgShare;
    this.progressBar = progressBar;
    this.tvDate = tvDate;
    this.tvHerotext = tvHerotext;
    this.tvMoreinfo = tvMoreinfo;
    this.tvNewsTitle = tvNewsTitle;
    this.tvNumber = tvNumber;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params built from a parent until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root; a non-null parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so a parent is
    // required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Setting id before each lookup means a break leaves id on the first absent view; for example,
    // a missing tv_date stops the search after the eleven lookups before it, and the views after
    // it are never checked.
    missingId: {
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = (ConstraintLayout) rootView.findViewById(id);
      if (clMain == null) {
        break missingId;
      }

      // No lookup and no change to id, so this step cannot break out; a root that is not a
      // CoordinatorLayout throws ClassCastException here instead of the missing-view error.
      CoordinatorLayout coordinatorlayout = (CoordinatorLayout) rootView;

      id = R.id.ff_drawer;
      FrameLayout ffDrawer = (FrameLayout) rootView.findViewById(id);
      if (ffDrawer == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = (ImageView) rootView.findViewById(id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_bookmark;
      ImageView imgBookmark = (ImageView) rootView.findViewById(id);
      if (imgBookmark == null) {
        break missingId;
      }

      id = R.id.img_drawer;
      ImageView imgDrawer = (ImageView) rootView.findViewById(id);
      if (imgDrawer == null) {
        break missingId;
      }

      id = R.id.img_hero;
      ImageView imgHero = (ImageView) rootView.findViewById(id);
      if (imgHero == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView imgHome = (ImageView) rootView.findViewById(id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = (ImageView) rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = (ImageView) rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_herotext;
      AppCompatTextView tvHerotext = (AppCompatTextView) rootView.findViewById(id);
      if (tvHerotext == null) {
        break missingId;
      }

      id = R.id.tv_moreinfo;
      TextView tvMoreinfo = (TextView) rootView.findViewById(id);
      if (tvMoreinfo == null) {
        break missingId;
      }

      id = R.id.tv_newsTitle;
      TextView tvNewsTitle = (TextView) rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_Number;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and coordinatorlayout end up holding the same
      // object.
      return new ItemNewsBinding((CoordinatorLayout) rootView, bottomView, clMain, coordinatorlayout,
          ffDrawer, imgBackground, imgBookmark, imgDrawer, imgHero, imgHome, imgPlay, imgShare,
          progressBar, tvDate, tvHerotext, tvMoreinfo, tvNewsTitle, tvNumber, viewTitle);
    }
    // The message carries the resource name rather than the raw number, for example
    // "com.nornefen:id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    // If the id is not a known resource, getResourceName throws Resources.NotFoundException before
    // this line is reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
