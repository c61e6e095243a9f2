/*
 * Binds the mdtp_done_button layout, a LinearLayout row with cancel and OK buttons, to typed
 * fields. inflate creates the tree and passes it to bind. bind finds mdtp_cancel and then mdtp_ok
 * by id and builds the binding only when both exist; otherwise it throws, naming the missing id.
 * The mdtpDoneBackground field is the root itself, so it and getRoot refer to the same
 * LinearLayout.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornefen.R;

public final class MdtpDoneButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mdtpCancel;

  /**
   * Same object as rootView, because bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout mdtpDoneBackground;

  @NonNull
  public final Button mdtpOk;

  private MdtpDoneButtonBinding(@NonNull LinearLayout rootView, @NonNull Button mdtpCancel,
      @NonNull LinearLayout mdtpDoneBackground, @NonNull Button mdtpOk) {
    this.rootView = rootView;
    this.mdtpCancel = mdtpCancel;
    this.mdtpDoneBackground = mdtpDoneBackground;
    this.mdtpOk = mdtpOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdtpDoneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdtpDoneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the parent, when non-null,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.mdtp_done_button, parent, false);
    // Attaching with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdtpDoneButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is assigned before each lookup, so the exception below names whichever button was absent
    // first.
    missingId: {
      id = R.id.mdtp_cancel;
      Button mdtpCancel = (Button) rootView.findViewById(id);
      if (mdtpCancel == null) {
        break missingId;
      }

      // No lookup and no change to id here, so this step cannot break out; a root that is not a
      // LinearLayout throws ClassCastException instead.
      LinearLayout mdtpDoneBackground = (LinearLayout) rootView;

      id = R.id.mdtp_ok;
      Button mdtpOk = (Button) rootView.findViewById(id);
      if (mdtpOk == null) {
        break missingId;
      }

      return new MdtpDoneButtonBinding((LinearLayout) rootView, mdtpCancel, mdtpDoneBackground,
          mdtpOk);
    }
    // Reached only by a break, with id still holding the absent button's id, such as mdtp_ok when
    // only the OK button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
