/*
 * Binds the three views of the notification_collapsed layout, an icon and two text views under a
 * RelativeLayout root, to typed fields. inflate builds the layout and passes its top view to bind.
 * bind checks each id in turn and either builds the binding or throws, naming the first id it
 * could not find.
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

public final class NotificationCollapsedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgViewIcon;

  @NonNull
  public final TextView txtCollapsedTime;

  @NonNull
  public final TextView txtCollapsedTitle;

  /**
   * Private; only bind calls it, after all three lookups have returned non-null.
   */
  private NotificationCollapsedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgViewIcon, @NonNull TextView txtCollapsedTime,
      @NonNull TextView txtCollapsedTitle) {
    this.rootView = rootView;
    this.imgViewIcon = imgViewIcon;
    this.txtCollapsedTime = txtCollapsedTime;
    this.txtCollapsedTitle = txtCollapsedTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so bind receives the layout's top view rather than
    // the parent.
    View root = inflater.inflate(R.layout.notification_collapsed, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCollapsedBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in the order icon, time, title, and the first one missing is the id reported.
      id = R.id.img_view_icon;
      ImageView imgViewIcon = rootView.findViewById(id);
      if (imgViewIcon == null) {
        break missingId;
      }

      id = R.id.txt_collapsed_time;
      TextView txtCollapsedTime = rootView.findViewById(id);
      if (txtCollapsedTime == null) {
        break missingId;
      }

      id = R.id.txt_collapsed_title;
      TextView txtCollapsedTitle = rootView.findViewById(id);
      if (txtCollapsedTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new NotificationCollapsedBinding((RelativeLayout) rootView, imgViewIcon,
          txtCollapsedTime, txtCollapsedTitle);
    }
    // As in the drawer binding, the id's resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
