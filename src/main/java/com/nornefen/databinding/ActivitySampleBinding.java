/*
 * Wraps the activity_sample layout, a ConstraintLayout root with one required FrameLayout child,
 * containerSample. inflate builds the tree detached, optionally adds it to a parent, and passes
 * the root to bind, which throws with the resource name if the child is absent.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornefen.R;

public final class ActivitySampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerSample;

  private ActivitySampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerSample) {
    this.rootView = rootView;
    this.containerSample = containerSample;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root is returned, and a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    // id holds the one looked-up id, so after a break it names the missing view.
    missingId: {
      id = R.id.containerSample;
      FrameLayout containerSample = rootView.findViewById(id);
      if (containerSample == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySampleBinding((ConstraintLayout) rootView, containerSample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
