/*
 * Holds typed references to the six child views of the custom_notification layout, under a
 * RelativeLayout root. inflate reads the layout and passes the root to bind. bind looks up each id
 * in a fixed order and stops at the first missing one with a NullPointerException that names it.
 * Only bind builds instances, through the private constructor, so a returned binding has every
 * field set.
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

import com.nornefen.R;

public final class CustomNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final TextView tvArrowDown;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final TextView tvNewsTitle;

  /**
   * Private; bind is the only caller, and only after all six lookups succeed.
   */
  private CustomNotificationBinding(@NonNull RelativeLayout rootView, @NonNull TextView appName,
      @NonNull ImageView imgIcon, @NonNull ImageView imgTitle, @NonNull TextView tvArrowDown,
      @NonNull TextView tvNewsTime, @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.appName = appName;
    this.imgIcon = imgIcon;
    this.imgTitle = imgTitle;
    this.tvArrowDown = tvArrowDown;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout root; the attaching step below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // A null lookup breaks to the error path. Example: if img_title is absent, id was just set to
    // R.id.img_title, the last three lookups are skipped, and the message names it.
    missingId: {
      id = R.id.app_name;
      TextView appName = rootView.findViewById(R.id.app_name);
      if (appName == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(R.id.img_icon);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = rootView.findViewById(R.id.img_title);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.tv_arrow_down;
      TextView tvArrowDown = rootView.findViewById(R.id.tv_arrow_down);
      if (tvArrowDown == null) {
        break missingId;
      }

      id = R.id.tv_news_time;
      TextView tvNewsTime = rootView.findViewById(R.id.tv_news_time);
      if (tvNewsTime == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = rootView.findViewById(R.id.tv_news_title);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a RelativeLayout.
      return new CustomNotificationBinding((RelativeLayout) rootView, appName, imgIcon, imgTitle,
          tvArrowDown, tvNewsTime, tvNewsTitle);
    }
    // getResourceName turns the id into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
