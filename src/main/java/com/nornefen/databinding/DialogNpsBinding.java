/*
 * Binds the dialog_nps layout, a LinearLayout root holding two ConstraintLayout panels, to
 * twenty-four typed children. Among them are ten text views named one through ten, close buttons,
 * and plain View references. inflate creates the tree and passes its root to bind. bind fetches
 * each child by id and fills the private constructor, or it throws a NullPointerException naming
 * the first id it cannot find. Every field is final and non-null once an instance exists, so
 * callers can use any view without null checks.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornefen.R;

public final class DialogNpsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * clMain and clThankyou are separate panels under one root. Both are always present after
     * binding, so their visibility is left to the caller.
     */
    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final ConstraintLayout clThankyou;

    /**
     * imgClose and imgCloseThankyou are distinct views; a listener set on one has no effect on the
     * other.
     */
    @NonNull
    public final ImageView imgBulb;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgCloseThankyou;

    @NonNull
    public final ImageView imgHurt;

    @NonNull
    public final RelativeLayout rllike;

    /**
     * The ten numbered text views are looked up independently. Each of tv_one through tv_ten has
     * to exist, or binding fails.
     */
    @NonNull
    public final TextView tvEight;

    @NonNull
    public final TextView tvFive;

    @NonNull
    public final TextView tvFour;

    @NonNull
    public final TextView tvLove;

    @NonNull
    public final TextView tvNine;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvSeven;

    @NonNull
    public final TextView tvSix;

    @NonNull
    public final TextView tvTen;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTextThankyou;

    @NonNull
    public final TextView tvThree;

    @NonNull
    public final TextView tvTwo;

    /**
     * view, viewThankyou, viewbottom and viewbottomThankyou are typed plain View. Any view class
     * in the layout satisfies them, but callers get only View methods without a cast.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View viewThankyou;

    @NonNull
    public final View viewbottom;

    @NonNull
    public final View viewbottomThankyou;

    /**
     * All twenty-four arguments are positional, and many share a type: fourteen are TextView.
     * Reordering them here or in bind's call would still compile but would silently attach fields
     * to the wrong views.
     */
    private DialogNpsBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clMain,
                             @NonNull ConstraintLayout clThankyou, @NonNull ImageView imgBulb,
                             @NonNull ImageView imgClose, @NonNull ImageView imgCloseThankyou,
                             @NonNull ImageView imgHurt, @NonNull RelativeLayout rllike,
                             @NonNull TextView tvEight, @NonNull TextView tvFive,
                             @NonNull TextView tvFour, @NonNull TextView tvLove,
                             @NonNull TextView tvNine, @NonNull TextView tvOne,
                             @NonNull TextView tvSeven, @NonNull TextView tvSix,
                             @NonNull TextView tvTen, @NonNull TextView tvText,
                             @NonNull TextView tvTextThankyou, @NonNull TextView tvThree,
                             @NonNull TextView tvTwo, @NonNull View view,
                             @NonNull View viewThankyou, @NonNull View viewbottom,
                             @NonNull View viewbottomThankyou) {
        this.rootView = rootView;
        this.clMain = clMain;
        this.clThankyou = clThankyou;
        this.imgBulb = imgBulb;
        this.imgClose = imgClose;
        this.imgCloseThankyou = imgCloseThankyou;
        this.imgHurt = imgHurt;
        this.rllike = rllike;
        this.tvEight = tvEight;
        this.tvFive = tvFive;
        this.tvFour = tvFour;
        this.tvLove = tvLove;
        this.tvNine = tvNine;
        this.tvOne = tvOne;
        this.tvSeven = tvSeven;
        this.tvSix = tvSix;
        this.tvTen = tvTen;
        this.tvText = tvText;
        this.tvTextThankyou = tvTextThankyou;
        this.tvThree = tvThree;
        this.tvTwo = tvTwo;
        this.view = view;
        this.viewThankyou = viewThankyou;
        this.viewbottom = viewbottom;
        this.viewbottomThankyou = viewbottomThankyou;
    }

    /**
     * Returns the LinearLayout root, so callers can add it to a dialog without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no container layout params and is returned
     * unattached.
     */
    @NonNull
    public static DialogNpsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNpsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the call returns the layout root. Attaching happens
        // afterwards only if requested, and then parent must not be null.
        View root = inflater.inflate(R.layout.dialog_nps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNpsBinding bind(@NonNull View rootView) {
        // Tracks the id being searched, so after a break it points at the missing view.
        int id;
        missingId: {
            // Lookups run in alphabetical order of field name, and this order decides which id is
            // reported. For example, if both tv_one and tv_two are missing, the message names
            // tv_one because it is checked first, and tv_two is never reached.
            id = R.id.cl_main;
            ConstraintLayout clMain = rootView.findViewById(id);
            if (clMain == null) {
                break missingId;
            }

            id = R.id.cl_thankyou;
            ConstraintLayout clThankyou = rootView.findViewById(id);
            if (clThankyou == null) {
                break missingId;
            }

            id = R.id.img_bulb;
            ImageView imgBulb = rootView.findViewById(id);
            if (imgBulb == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.imgCloseThankyou;
            ImageView imgCloseThankyou = rootView.findViewById(id);
            if (imgCloseThankyou == null) {
                break missingId;
            }

            id = R.id.img_hurt;
            ImageView imgHurt = rootView.findViewById(id);
            if (imgHurt == null) {
                break missingId;
            }

            id = R.id.rllike;
            RelativeLayout rllike = rootView.findViewById(id);
            if (rllike == null) {
                break missingId;
            }

            id = R.id.tv_eight;
            TextView tvEight = rootView.findViewById(id);
            if (tvEight == null) {
                break missingId;
            }

            id = R.id.tv_five;
            TextView tvFive = rootView.findViewById(id);
            if (tvFive == null) {
                break missingId;
            }

            id = R.id.tv_four;
            TextView tvFour = rootView.findViewById(id);
            if (tvFour == null) {
                break missingId;
            }

            id = R.id.tvLove;
            TextView tvLove = rootView.findViewById(id);
            if (tvLove == null) {
                break missingId;
            }

            id = R.id.tv_nine;
            TextView tvNine = rootView.findViewById(id);
            if (tvNine == null) {
                break missingId;
            }

            id = R.id.tv_one;
            TextView tvOne = rootView.findViewById(id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tv_seven;
            TextView tvSeven = rootView.findViewById(id);
            if (tvSeven == null) {
                break missingId;
            }

            id = R.id.tv_six;
            TextView tvSix = rootView.findViewById(id);
            if (tvSix == null) {
                break missingId;
            }

            id = R.id.tv_ten;
            TextView tvTen = rootView.findViewById(id);
            if (tvTen == null) {
                break missingId;
            }

            id = R.id.tvText;
            TextView tvText = rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tvTextThankyou;
            TextView tvTextThankyou = rootView.findViewById(id);
            if (tvTextThankyou == null) {
                break missingId;
            }

            id = R.id.tv_three;
            TextView tvThree = rootView.findViewById(id);
            if (tvThree == null) {
                break missingId;
            }

            id = R.id.tv_two;
            TextView tvTwo = rootView.findViewById(id);
            if (tvTwo == null) {
                break missingId;
            }

            // An id named view is fetched as a plain View. Any child with that id passes this
            // check, whatever its class.
            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            id = R.id.viewThankyou;
            View viewThankyou = rootView.findViewById(id);
            if (viewThankyou == null) {
                break missingId;
            }

            id = R.id.viewbottom;
            View viewbottom = rootView.findViewById(id);
            if (viewbottom == null) {
                break missingId;
            }

            id = R.id.viewbottomThankyou;
            View viewbottomThankyou = rootView.findViewById(id);
            if (viewbottomThankyou == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast; otherwise ClassCastException is
            // thrown after all twenty-four lookups have succeeded.
            return new DialogNpsBinding((LinearLayout) rootView, clMain, clThankyou, imgBulb,
                    imgClose, imgCloseThankyou, imgHurt, rllike, tvEight, tvFive, tvFour, tvLove,
                    tvNine, tvOne, tvSeven, tvSix, tvTen, tvText, tvTextThankyou, tvThree, tvTwo,
                    view, viewThankyou, viewbottom, viewbottomThankyou);
        }
        // getResourceName turns the stored id into package:type/entry form. For example, a missing
        // img_hurt gives "Missing required view with ID: " followed by the package name and
        // id/img_hurt.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
