/*
 * Gives typed access to the children of the skipnavigationdrawer_dialog layout through one final
 * field per view. Both inflate overloads inflate the layout and hand its root to bind. bind looks
 * up twenty-eight required children by id in a fixed order and calls the private constructor only
 * if every lookup succeeds. The root must be a ConstraintLayout because bind casts it. Once built,
 * the object holds the view references and nothing else: it reads no data and registers no
 * listeners.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornefen.R;
import com.nornefen.utils.CircularImageView;

/**
 * Instances come only from bind, since the constructor is private, so every field of a built
 * object has passed a non-null lookup.
 */
public final class SkipnavigationdrawerDialogBinding implements ViewBinding {
  /**
   * The layout's own root view, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowA;

  @NonNull
  public final ImageView arrowC;

  @NonNull
  public final ImageView arrowPP;

  @NonNull
  public final ImageView arrowl;

  @NonNull
  public final ImageView arrowlogout;

  @NonNull
  public final ConstraintLayout clProfile;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final CircularImageView imgTakePic;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView nameCircle;

  @NonNull
  public final RelativeLayout rlAboutus;

  @NonNull
  public final RelativeLayout rlContentType;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final ScrollView slMain;

  @NonNull
  public final TextView tvAboutus;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final View viewA;

  @NonNull
  public final View viewC;

  @NonNull
  public final View viewPP;

  @NonNull
  public final View viewl;

  @NonNull
  public final View viewlogout;

  /**
   * Parameters arrive in the same order as the fields and are stored unchanged; bind is the only
   * caller and passes the views it found.
   */
  private SkipnavigationdrawerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowA, @NonNull ImageView arrowC, @NonNull ImageView arrowPP,
      @NonNull ImageView arrowl, @NonNull ImageView arrowlogout,
      @NonNull ConstraintLayout clProfile, @NonNull ImageView imgClose,
      @NonNull CircularImageView imgTakePic, @NonNull LinearLayout llMain,
      @NonNull TextView nameCircle, @NonNull RelativeLayout rlAboutus,
      @NonNull RelativeLayout rlContentType, @NonNull RelativeLayout rlLanguage,
      @NonNull RelativeLayout rlLogout, @NonNull RelativeLayout rlPrivacyPolicy,
      @NonNull ScrollView slMain, @NonNull TextView tvAboutus, @NonNull TextView tvContent,
      @NonNull TextView tvEmail, @NonNull TextView tvLanguage, @NonNull TextView tvLogout,
      @NonNull TextView tvName, @NonNull TextView tvPrivacy, @NonNull View viewA,
      @NonNull View viewC, @NonNull View viewPP, @NonNull View viewl, @NonNull View viewlogout) {
    this.rootView = rootView;
    this.arrowA = arrowA;
    this.arrowC = arrowC;
    this.arrowPP = arrowPP;
    this.arrowl = arrowl;
    this.arrowlogout = arrowlogout;
    this.clProfile = clProfile;
    this.imgClose = imgClose;
    this.imgTakePic = imgTakePic;
    this.llMain = llMain;
    this.nameCircle = nameCircle;
    this.rlAboutus = rlAboutus;
    this.rlContentType = rlContentType;
    this.rlLanguage = rlLanguage;
    this.rlLogout = rlLogout;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.slMain = slMain;
    this.tvAboutus = tvAboutus;
    this.tvContent = tvContent;
    this.tvEmail = tvEmail;
    this.tvLanguage = tvLanguage;
    this.tvLogout = tvLogout;
    this.tvName = tvName;
    this.tvPrivacy = tvPrivacy;
    this.viewA = viewA;
    this.viewC = viewC;
    this.viewPP = viewPP;
    this.viewl = viewl;
    this.viewlogout = viewlogout;
  }

  /**
   * Returns the ConstraintLayout root, which is the view a caller places in the hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout parameters on the root element are not
   * resolved against any container.
   */
  @NonNull
  public static SkipnavigationdrawerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent must only be true with a non-null parent, because parent.addView is then called
   * directly.
   */
  @NonNull
  public static SkipnavigationdrawerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root rather than the
    // parent. With true, LayoutInflater would return the parent, and bind would search and cast
    // the wrong view. The parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.skipnavigationdrawer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether inflated here or elsewhere.
   * findViewById searches the whole subtree, so nesting depth does not matter. A child whose id
   * matches but whose class differs makes the typed assignment throw ClassCastException.
   */
  @NonNull
  public static SkipnavigationdrawerDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, so control falls
    // through to the exception with id still set to the failing lookup. For example, if arrowA and
    // arrowC are found but arrowPP is not, the break happens with id equal to R.id.arrowPP, and
    // the message names that resource.
    missingId: {
      id = R.id.arrowA;
      ImageView arrowA = rootView.findViewById(id);
      if (arrowA == null) {
        break missingId;
      }

      id = R.id.arrowC;
      ImageView arrowC = rootView.findViewById(id);
      if (arrowC == null) {
        break missingId;
      }

      id = R.id.arrowPP;
      ImageView arrowPP = rootView.findViewById(id);
      if (arrowPP == null) {
        break missingId;
      }

      id = R.id.arrowl;
      ImageView arrowl = rootView.findViewById(id);
      if (arrowl == null) {
        break missingId;
      }

      id = R.id.arrowlogout;
      ImageView arrowlogout = rootView.findViewById(id);
      if (arrowlogout == null) {
        break missingId;
      }

      id = R.id.cl_profile;
      ConstraintLayout clProfile = rootView.findViewById(id);
      if (clProfile == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_takePic;
      // The view under img_takePic must be a CircularImageView, not a plain ImageView, or this
      // assignment throws.
      CircularImageView imgTakePic = rootView.findViewById(id);
      if (imgTakePic == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.name_circle;
      TextView nameCircle = rootView.findViewById(id);
      if (nameCircle == null) {
        break missingId;
      }

      id = R.id.rl_aboutus;
      RelativeLayout rlAboutus = rootView.findViewById(id);
      if (rlAboutus == null) {
        break missingId;
      }

      id = R.id.rl_contentType;
      RelativeLayout rlContentType = rootView.findViewById(id);
      if (rlContentType == null) {
        break missingId;
      }

      id = R.id.rl_language;
      RelativeLayout rlLanguage = rootView.findViewById(id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rl_logout;
      RelativeLayout rlLogout = rootView.findViewById(id);
      if (rlLogout == null) {
        break missingId;
      }

      id = R.id.rl_privacyPolicy;
      RelativeLayout rlPrivacyPolicy = rootView.findViewById(id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.sl_main;
      ScrollView slMain = rootView.findViewById(id);
      if (slMain == null) {
        break missingId;
      }

      id = R.id.tv_aboutus;
      TextView tvAboutus = rootView.findViewById(id);
      if (tvAboutus == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.viewA;
      View viewA = rootView.findViewById(id);
      if (viewA == null) {
        break missingId;
      }

      id = R.id.viewC;
      View viewC = rootView.findViewById(id);
      if (viewC == null) {
        break missingId;
      }

      id = R.id.viewPP;
      View viewPP = rootView.findViewById(id);
      if (viewPP == null) {
        break missingId;
      }

      id = R.id.viewl;
      View viewl = rootView.findViewById(id);
      if (viewl == null) {
        break missingId;
      }

      id = R.id.viewlogout;
      View viewlogout = rootView.findViewById(id);
      if (viewlogout == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups returned non-null. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new SkipnavigationdrawerDialogBinding((ConstraintLayout) rootView, arrowA, arrowC,
          arrowPP, arrowl, arrowlogout, clProfile, imgClose, imgTakePic, llMain, nameCircle,
          rlAboutus, rlContentType, rlLanguage, rlLogout, rlPrivacyPolicy, slMain, tvAboutus,
          tvContent, tvEmail, tvLanguage, tvLogout, tvName, tvPrivacy, viewA, viewC, viewPP, viewl,
          viewlogout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends the call, so no partly built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
