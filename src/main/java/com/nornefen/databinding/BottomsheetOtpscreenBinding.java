/*
 * Gives typed access to the views of the bottomsheet_otpscreen layout, whose root is a
 * LinearLayout. inflate reads the layout and hands its root to bind. bind looks up nine child
 * views by id, reuses the root itself as llMain, and throws a NullPointerException naming the
 * first id it cannot find. Only bind calls the private constructor, so every field of a returned
 * instance refers to a view that was found.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.nornefen.R;
import com.nornefen.utils.OTPView;

public final class BottomsheetOtpscreenBinding implements ViewBinding {
  /**
   * The root LinearLayout; llMain refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardLogin;

  /**
   * An OTPView from the app's utils package, found the same way as the other views.
   */
  @NonNull
  public final OTPView etOTP;

  @NonNull
  public final LinearLayout llChnage;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvEnterOtp;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvResendotp;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private so that instances come only from bind, after all lookups have succeeded.
   */
  private BottomsheetOtpscreenBinding(@NonNull LinearLayout rootView, @NonNull CardView cardLogin,
      @NonNull OTPView etOTP, @NonNull LinearLayout llChnage, @NonNull LinearLayout llLogin,
      @NonNull LinearLayout llMain, @NonNull TextView tvChange, @NonNull TextView tvEnterOtp,
      @NonNull TextView tvPhone, @NonNull TextView tvResendotp, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.cardLogin = cardLogin;
    this.etOTP = etOTP;
    this.llChnage = llChnage;
    this.llLogin = llLogin;
    this.llMain = llMain;
    this.tvChange = tvChange;
    this.tvEnterOtp = tvEnterOtp;
    this.tvPhone = tvPhone;
    this.tvResendotp = tvResendotp;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetOtpscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetOtpscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the layout root; the parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.bottomsheet_otpscreen, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetOtpscreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // A failed lookup breaks here to the error path; falling through to the return means all nine
    // views were found. Example: if tv_phone is missing, id holds R.id.tv_phone, the lookups for
    // tv_resendotp and tv_timer are skipped, and the message names tv_phone.
    missingId: {
      id = R.id.card_login;
      CardView cardLogin = rootView.findViewById(R.id.card_login);
      if (cardLogin == null) {
        break missingId;
      }

      id = R.id.et_OTP;
      OTPView etOTP = rootView.findViewById(R.id.et_OTP);
      if (etOTP == null) {
        break missingId;
      }

      id = R.id.ll_chnage;
      LinearLayout llChnage = rootView.findViewById(R.id.ll_chnage);
      if (llChnage == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = rootView.findViewById(R.id.ll_login);
      if (llLogin == null) {
        break missingId;
      }

      // llMain is not looked up but cast directly from the root, so id is left unchanged and there
      // is no null check. A root of another type throws ClassCastException here.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(R.id.tv_change);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv__enter_otp;
      TextView tvEnterOtp = rootView.findViewById(R.id.tv__enter_otp);
      if (tvEnterOtp == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_resendotp;
      TextView tvResendotp = rootView.findViewById(R.id.tv_resendotp);
      if (tvResendotp == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = rootView.findViewById(R.id.tv_timer);
      if (tvTimer == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llMain.
      return new BottomsheetOtpscreenBinding((LinearLayout) rootView, cardLogin, etOTP, llChnage,
          llLogin, llMain, tvChange, tvEnterOtp, tvPhone, tvResendotp, tvTimer);
    }
    // getResourceName gives the package:type/name form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
