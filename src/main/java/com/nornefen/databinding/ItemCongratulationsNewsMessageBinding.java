/*
 * Binds the item_congratulations_news_message layout, a ConstraintLayout root with three
 * ImageViews and three TextViews, without data binding. Both inflate overloads inflate with
 * attachToRoot false, add the view to the parent themselves when asked, then call bind. bind fails
 * fast on the first required view it cannot find.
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

public final class ItemCongratulationsNewsMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final TextView textAllCaught;

  @NonNull
  public final TextView textCongratulation;

  @NonNull
  public final TextView tvBottomText;

  private ItemCongratulationsNewsMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgHome, @NonNull ImageView imgRight, @NonNull ImageView imgTop,
      @NonNull TextView textAllCaught, @NonNull TextView textCongratulation,
      @NonNull TextView tvBottomText) {
    this.rootView = rootView;
    this.imgHome = imgHome;
    this.imgRight = imgRight;
    this.imgTop = imgTop;
    this.textAllCaught = textAllCaught;
    this.textCongratulation = textCongratulation;
    this.tvBottomText = tvBottomText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCongratulationsNewsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCongratulationsNewsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item's own root, which bind casts, while the parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_congratulations_news_message, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCongratulationsNewsMessageBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its resource name.
    int id;
    // Views are checked in a fixed order, img_home, imgRight, imgTop, textAllCaught,
    // textCongratulation and tv_bottomText, and the first miss breaks out; if both imgTop and
    // tv_bottomText are absent, only imgTop is reported.
    missingId: {
      id = R.id.img_home;
      ImageView imgHome = rootView.findViewById(id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.imgTop;
      ImageView imgTop = rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.textAllCaught;
      TextView textAllCaught = rootView.findViewById(id);
      if (textAllCaught == null) {
        break missingId;
      }

      id = R.id.textCongratulation;
      TextView textCongratulation = rootView.findViewById(id);
      if (textCongratulation == null) {
        break missingId;
      }

      id = R.id.tv_bottomText;
      TextView tvBottomText = rootView.findViewById(id);
      if (tvBottomText == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; a layout with a different root type throws ClassCastException
      // here.
      return new ItemCongratulationsNewsMessageBinding((ConstraintLayout) rootView, imgHome,
          imgRight, imgTop, textAllCaught, textCongratulation, tvBottomText);
    }
    // getResourceName gives the full package:type/entry form of the id, which makes the message
    // unambiguous across packages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
