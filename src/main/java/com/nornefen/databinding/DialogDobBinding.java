/*
 * Binds the dialog_dob layout, a LinearLayout root holding a DatePicker and a nested button
 * layout. bind finds the date picker, then finds the ll_button view and wraps it with
 * MdtpDoneButtonBinding.bind, so llButton is a binding object rather than a view.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornefen.R;

public final class DialogDobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  /**
   * Nested binding for the ll_button view; its views are reached through this object, not as
   * fields of this class.
   */
  @NonNull
  public final MdtpDoneButtonBinding llButton;

  private DialogDobBinding(@NonNull LinearLayout rootView, @NonNull DatePicker datePicker,
      @NonNull MdtpDoneButtonBinding llButton) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.llButton = llButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root; the attaching step needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_dob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDobBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // A null lookup breaks to the error path. If datePicker is missing, id names it and ll_button
    // is never searched.
    missingId: {
      id = R.id.datePicker;
      DatePicker datePicker = rootView.findViewById(R.id.datePicker);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.ll_button;
      // Looked up as a plain View, because only the nested binding needs its exact type.
      View llButton = rootView.findViewById(R.id.ll_button);
      if (llButton == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a view that was
      // found.
      MdtpDoneButtonBinding binding_llButton = MdtpDoneButtonBinding.bind(llButton);

      return new DialogDobBinding((LinearLayout) rootView, datePicker, binding_llButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
