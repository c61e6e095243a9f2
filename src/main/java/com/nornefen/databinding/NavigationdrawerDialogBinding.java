/*
 * Binds the views of the navigationdrawer_dialog layout to typed final fields, so callers reach
 * each view without their own lookups. The inflate methods build the view tree from that layout,
 * optionally add it to a parent, and pass its top view to bind. bind looks up every expected id
 * under that root in a fixed order and calls the private constructor only when all of them are
 * found. A single missing id stops the whole binding with a NullPointerException that names the
 * id, so a binding object never holds a partial set of views. The layout's top view must be a
 * ConstraintLayout, because bind casts the root to that class.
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
 * Instances only hold views: every field is final and set once in the constructor, so a binding
 * stays tied to the one tree it was built from, and inflating again gives a new binding with new
 * views.
 */
public final class NavigationdrawerDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
   * the passed root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * There are twelve arrow ImageView fields, from arrowA to arrowworkwithus, and each is found by
   * an id spelled exactly like its field, for example R.id.arrowA for arrowA.
   */
  @NonNull
  public final ImageView arrowA;

  @NonNull
  public final ImageView arrowAdvertise;

  @NonNull
  public final ImageView arrowC;

  @NonNull
  public final ImageView arrowF;

  @NonNull
  public final ImageView arrowM;

  @NonNull
  public final ImageView arrowP;

  @NonNull
  public final ImageView arrowPP;

  @NonNull
  public final ImageView arrowS;

  @NonNull
  public final ImageView arrowl;

  @NonNull
  public final ImageView arrowloc;

  @NonNull
  public final ImageView arrowlogout;

  @NonNull
  public final ImageView arrowworkwithus;

  /**
   * Bound from R.id.cl_profile. Unlike the arrow fields, ids written with underscores become
   * camel-case field names here, so search the layout by the id, not by the field name.
   */
  @NonNull
  public final ConstraintLayout clProfile;

  @NonNull
  public final ImageView imgClose;

  /**
   * Typed as the app's own CircularImageView. If the layout declares another view class under
   * img_takePic, the assignment in bind throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final CircularImageView imgTakePic;

  @NonNull
  public final ImageView imgpoint;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView nameCircle;

  /**
   * There are twelve RelativeLayout fields, from rlAboutus to rlWorkwithus, and each is bound from
   * the rl_ id with the same stem, for example R.id.rl_aboutus.
   */
  @NonNull
  public final RelativeLayout rlAboutus;

  @NonNull
  public final RelativeLayout rlAdvertisewithus;

  @NonNull
  public final RelativeLayout rlContentType;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlMembership;

  @NonNull
  public final RelativeLayout rlPrefrence;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlSuperAdmin;

  @NonNull
  public final RelativeLayout rlWorkwithus;

  /**
   * Bound from R.id.sl_main. Like every other lookup, a failure to find it stops the whole
   * binding, not just this field.
   */
  @NonNull
  public final ScrollView slMain;

  @NonNull
  public final TextView tvAboutus;

  /**
   * Bound from R.id.tv__advertisewithus, which has two underscores. The field name drops the
   * doubled underscore, so the id and field spellings differ when searching the layout.
   */
  @NonNull
  public final TextView tvAdvertisewithus;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMembership;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointNumber;

  @NonNull
  public final TextView tvPreferneces;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSuperAdmin;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimesaved;

  @NonNull
  public final TextView tvWorkwithus;

  /**
   * Bound from R.id.v_view as a plain View, so any view class declared under that id is accepted.
   * The same holds for the twelve view fields after it, whose ids are spelled like the field
   * names.
   */
  @NonNull
  public final View vView;

  @NonNull
  public final View viewA;

  @NonNull
  public final View viewAadvertise;

  @NonNull
  public final View viewC;

  @NonNull
  public final View viewF;

  @NonNull
  public final View viewM;

  @NonNull
  public final View viewP;

  @NonNull
  public final View viewPP;

  @NonNull
  public final View viewS;

  @NonNull
  public final View viewl;

  @NonNull
  public final View viewloc;

  @NonNull
  public final View viewlogout;

  @NonNull
  public final View viewworkwithus;

  private NavigationdrawerDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowA,
      @NonNull ImageView arrowAdvertise, @NonNull ImageView arrowC, @NonNull ImageView arrowF,
      @NonNull ImageView arrowM, @NonNull ImageView arrowP, @NonNull ImageView arrowPP,
      @NonNull ImageView arrowS, @NonNull ImageView arrowl, @NonNull ImageView arrowloc,
      @NonNull ImageView arrowlogout, @NonNull ImageView arrowworkwithus,
      @NonNull ConstraintLayout clProfile, @NonNull ImageView imgClose,
      @NonNull CircularImageView imgTakePic, @NonNull ImageView imgpoint, @NonNull LinearLayout llMain,
      @NonNull TextView nameCircle, @NonNull RelativeLayout rlAboutus,
      @NonNull RelativeLayout rlAdvertisewithus, @NonNull RelativeLayout rlContentType,
      @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlLanguage,
      @NonNull RelativeLayout rlLocation, @NonNull RelativeLayout rlLogout,
      @NonNull RelativeLayout rlMembership, @NonNull RelativeLayout rlPrefrence,
      @NonNull RelativeLayout rlPrivacyPolicy, @NonNull RelativeLayout rlSuperAdmin,
      @NonNull RelativeLayout rlWorkwithus, @NonNull ScrollView slMain, @NonNull TextView tvAboutus,
      @NonNull TextView tvAdvertisewithus, @NonNull TextView tvContent, @NonNull TextView tvEmail,
      @NonNull TextView tvFeedback, @NonNull TextView tvLanguage, @NonNull TextView tvLocation,
      @NonNull TextView tvLogout, @NonNull TextView tvMembership, @NonNull TextView tvName,
      @NonNull TextView tvPoint, @NonNull TextView tvPointNumber, @NonNull TextView tvPreferneces,
      @NonNull TextView tvPrivacy, @NonNull TextView tvSuperAdmin, @NonNull TextView tvTime,
      @NonNull TextView tvTimesaved, @NonNull TextView tvWorkwithus, @NonNull View vView,
      @NonNull View viewA, @NonNull View viewAadvertise, @NonNull View viewC, @NonNull View viewF,
      @NonNull View viewM, @NonNull View viewP, @NonNull View viewPP, @NonNull View viewS,
      @NonNull View viewl, @NonNull View viewloc, @NonNull View viewlogout,
      @NonNull View viewworkwithus) {
    this.rootView = rootView;
    this.arrowA = arrowA;
    this.arrowAdvertise = arrowAdvertise;
    this.arrowC = arrowC;
    this.arrowF = arrowF;
    this.arrowM = arrowM;
    this.arrowP = arrowP;
    this.arrowPP = arrowPP;
    this.arrowS = arrowS;
    this.arrowl = arrowl;
    this.arrowloc = arrowloc;
    this.arrowlogout = arrowlogout;
    this.arrowworkwithus = arrowworkwithus;
    this.clProfile = clProfile;
    this.imgClose = imgClose;
    this.imgTakePic = imgTakePic;
    this.imgpoint = imgpoint;
    this.llMain = llMain;
    this.nameCircle = nameCircle;
    this.rlAboutus = rlAboutus;
    this.rlAdvertisewithus = rlAdvertisewithus;
    this.rlContentType = rlContentType;
    this.rlFeedback = rlFeedback;
    this.rlLanguage = rlLanguage;
    this.rlLocation = rlLocation;
    this.rlLogout = rlLogout;
    this.rlMembership = rlMembership;
    this.rlPrefrence = rlPrefrence;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlSuperAdmin = rlSuperAdmin;
    this.rlWorkwithus = rlWorkwithus;
    this.slMain = slMain;
    this.tvAboutus = tvAboutus;
    this.tvAdvertisewithus = tvAdvertisewithus;
    this.tvContent = tvContent;
    this.tvEmail = tvEmail;
    this.tvFeedback = tvFeedback;
    this.tvLanguage = tvLanguage;
    this.tvLocation = tvLocation;
    this.tvLogout = tvLogout;
    this.tvMembership = tvMembership;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvPointNumber = tvPointNumber;
    this.tvPreferneces = tvPreferneces;
    this.tvPrivacy = tvPrivacy;
    this.tvSuperAdmin = tvSuperAdmin;
    this.tvTime = tvTime;
    this.tvTimesaved = tvTimesaved;
    this.tvWorkwithus = tvWorkwithus;
    this.vView = vView;
    this.viewA = viewA;
    this.viewAadvertise = viewAadvertise;
    this.viewC = viewC;
    this.viewF = viewF;
    this.viewM = viewM;
    this.viewP = viewP;
    this.viewPP = viewPP;
    this.viewS = viewS;
    this.viewl = viewl;
    this.viewloc = viewloc;
    this.viewlogout = viewlogout;
    this.viewworkwithus = viewworkwithus;
  }

  /**
   * Returns the view handed to bind, which is the layout's own top view even when inflate attached
   * it to a parent. Use this, not the parent, as the binding's view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater drops any layout params set on the layout's top
   * view. The caller must supply params when adding the returned root to a container.
   */
  @NonNull
  public static NavigationdrawerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static NavigationdrawerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false. With a parent given, LayoutInflater then uses the parent
    // only to build matching layout params and returns the layout's top view. Passing true would
    // return the parent instead, and bind would search and cast that.
    View root = inflater.inflate(R.layout.navigationdrawer_dialog, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root as the value passed to bind, so the cast there sees
      // the ConstraintLayout and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already built from this layout, as long as its top view is a
   * ConstraintLayout. findViewById searches rootView and all its descendants, so nested ids are
   * found. The lookups run in the order below, and the first failure decides which id is reported.
   * For example, if arrowA and arrowAdvertise exist but arrowC does not, id holds R.id.arrowC when
   * the block is left, and the later ids are never checked.
   */
  @NonNull
  public static NavigationdrawerDialogBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      // id is set before each lookup and never after it, so at any break it names the lookup that
      // just failed.
      id = R.id.arrowA;
      ImageView arrowA = rootView.findViewById(id);
      if (arrowA == null) {
        break missingId;
      }

      id = R.id.arrowAdvertise;
      ImageView arrowAdvertise = rootView.findViewById(id);
      if (arrowAdvertise == null) {
        break missingId;
      }

      id = R.id.arrowC;
      ImageView arrowC = rootView.findViewById(id);
      if (arrowC == null) {
        break missingId;
      }

      id = R.id.arrowF;
      ImageView arrowF = rootView.findViewById(id);
      if (arrowF == null) {
        break missingId;
      }

      id = R.id.arrowM;
      ImageView arrowM = rootView.findViewById(id);
      if (arrowM == null) {
        break missingId;
      }

      id = R.id.arrowP;
      ImageView arrowP = rootView.findViewById(id);
      if (arrowP == null) {
        break missingId;
      }

      id = R.id.arrowPP;
      ImageView arrowPP = rootView.findViewById(id);
      if (arrowPP == null) {
        break missingId;
      }

      id = R.id.arrowS;
      ImageView arrowS = rootView.findViewById(id);
      if (arrowS == null) {
        break missingId;
      }

      id = R.id.arrowl;
      ImageView arrowl = rootView.findViewById(id);
      if (arrowl == null) {
        break missingId;
      }

      id = R.id.arrowloc;
      ImageView arrowloc = rootView.findViewById(id);
      if (arrowloc == null) {
        break missingId;
      }

      id = R.id.arrowlogout;
      ImageView arrowlogout = rootView.findViewById(id);
      if (arrowlogout == null) {
        break missingId;
      }

      id = R.id.arrowworkwithus;
      ImageView arrowworkwithus = rootView.findViewById(id);
      if (arrowworkwithus == null) {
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
      CircularImageView imgTakePic = rootView.findViewById(id);
      if (imgTakePic == null) {
        break missingId;
      }

      id = R.id.imgpoint;
      ImageView imgpoint = rootView.findViewById(id);
      if (imgpoint == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      // name_circle is looked up as a TextView. If the layout puts another widget type under that
      // id, the assignment throws ClassCastException.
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

      id = R.id.rl_advertisewithus;
      RelativeLayout rlAdvertisewithus = rootView.findViewById(id);
      if (rlAdvertisewithus == null) {
        break missingId;
      }

      id = R.id.rl_contentType;
      RelativeLayout rlContentType = rootView.findViewById(id);
      if (rlContentType == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = rootView.findViewById(id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_language;
      RelativeLayout rlLanguage = rootView.findViewById(id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rl_location;
      RelativeLayout rlLocation = rootView.findViewById(id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rl_logout;
      RelativeLayout rlLogout = rootView.findViewById(id);
      if (rlLogout == null) {
        break missingId;
      }

      id = R.id.rl_membership;
      RelativeLayout rlMembership = rootView.findViewById(id);
      if (rlMembership == null) {
        break missingId;
      }

      id = R.id.rl_prefrence;
      RelativeLayout rlPrefrence = rootView.findViewById(id);
      if (rlPrefrence == null) {
        break missingId;
      }

      id = R.id.rl_privacyPolicy;
      RelativeLayout rlPrivacyPolicy = rootView.findViewById(id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rl_superAdmin;
      RelativeLayout rlSuperAdmin = rootView.findViewById(id);
      if (rlSuperAdmin == null) {
        break missingId;
      }

      id = R.id.rl_workwithus;
      RelativeLayout rlWorkwithus = rootView.findViewById(id);
      if (rlWorkwithus == null) {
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

      // The doubled underscore in this id is required here; the id tv_advertisewithus would be a
      // different resource.
      id = R.id.tv__advertisewithus;
      TextView tvAdvertisewithus = rootView.findViewById(id);
      if (tvAdvertisewithus == null) {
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

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_membership;
      TextView tvMembership = rootView.findViewById(id);
      if (tvMembership == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_pointNumber;
      TextView tvPointNumber = rootView.findViewById(id);
      if (tvPointNumber == null) {
        break missingId;
      }

      id = R.id.tv_preferneces;
      TextView tvPreferneces = rootView.findViewById(id);
      if (tvPreferneces == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_superAdmin;
      TextView tvSuperAdmin = rootView.findViewById(id);
      if (tvSuperAdmin == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_timesaved;
      TextView tvTimesaved = rootView.findViewById(id);
      if (tvTimesaved == null) {
        break missingId;
      }

      id = R.id.tv_workwithus;
      TextView tvWorkwithus = rootView.findViewById(id);
      if (tvWorkwithus == null) {
        break missingId;
      }

      id = R.id.v_view;
      View vView = rootView.findViewById(id);
      if (vView == null) {
        break missingId;
      }

      id = R.id.viewA;
      View viewA = rootView.findViewById(id);
      if (viewA == null) {
        break missingId;
      }

      id = R.id.viewAadvertise;
      View viewAadvertise = rootView.findViewById(id);
      if (viewAadvertise == null) {
        break missingId;
      }

      id = R.id.viewC;
      View viewC = rootView.findViewById(id);
      if (viewC == null) {
        break missingId;
      }

      id = R.id.viewF;
      View viewF = rootView.findViewById(id);
      if (viewF == null) {
        break missingId;
      }

      id = R.id.viewM;
      View viewM = rootView.findViewById(id);
      if (viewM == null) {
        break missingId;
      }

      id = R.id.viewP;
      View viewP = rootView.findViewById(id);
      if (viewP == null) {
        break missingId;
      }

      id = R.id.viewPP;
      View viewPP = rootView.findViewById(id);
      if (viewPP == null) {
        break missingId;
      }

      id = R.id.viewS;
      View viewS = rootView.findViewById(id);
      if (viewS == null) {
        break missingId;
      }

      id = R.id.viewl;
      View viewl = rootView.findViewById(id);
      if (viewl == null) {
        break missingId;
      }

      id = R.id.viewloc;
      View viewloc = rootView.findViewById(id);
      if (viewloc == null) {
        break missingId;
      }

      id = R.id.viewlogout;
      View viewlogout = rootView.findViewById(id);
      if (viewlogout == null) {
        break missingId;
      }

      id = R.id.viewworkwithus;
      View viewworkwithus = rootView.findViewById(id);
      if (viewworkwithus == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast requires the passed root to be a
      // ConstraintLayout; any other root type throws ClassCastException here, after all child
      // lookups have already passed. The argument order must match the constructor's parameter
      // order exactly.
      return new NavigationdrawerDialogBinding((ConstraintLayout) rootView, arrowA, arrowAdvertise,
          arrowC, arrowF, arrowM, arrowP, arrowPP, arrowS, arrowl, arrowloc, arrowlogout,
          arrowworkwithus, clProfile, imgClose, imgTakePic, imgpoint, llMain, nameCircle,
          rlAboutus, rlAdvertisewithus, rlContentType, rlFeedback, rlLanguage, rlLocation,
          rlLogout, rlMembership, rlPrefrence, rlPrivacyPolicy, rlSuperAdmin, rlWorkwithus, slMain,
          tvAboutus, tvAdvertisewithus, tvContent, tvEmail, tvFeedback, tvLanguage, tvLocation,
          tvLogout, tvMembership, tvName, tvPoint, tvPointNumber, tvPreferneces, tvPrivacy,
          tvSuperAdmin, tvTime, tvTimesaved, tvWorkwithus, vView, viewA, viewAadvertise, viewC,
          viewF, viewM, viewP, viewPP, viewS, viewl, viewloc, viewlogout, viewworkwithus);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException instead if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message ends with the resource name,
    // for example one ending in id/arrowC when arrowC is the first view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
