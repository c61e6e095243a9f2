/*
 * Binds the dialog_newsmessage layout to three image views and three text views under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind. bind looks each view up by
 * its resource id and stops at the first one that is missing, which it reports by name in a
 * NullPointerException. An instance only holds references; it sets no text or images itself.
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

public final class DialogNewsmessageBinding implements ViewBinding {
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

    /**
     * Takes the six views in the same order bind passes them. The three ImageView arguments share
     * one type, so swapping two of them would still compile but would bind the wrong views.
     */
    private DialogNewsmessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgHome,
            @NonNull ImageView imgRight, @NonNull ImageView imgTop,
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
    public static DialogNewsmessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so it returns the layout root. The parent is then
     * added to manually when asked, and that case needs a non-null parent.
     */
    @NonNull
    public static DialogNewsmessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_newsmessage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewsmessageBinding bind(@NonNull View rootView) {
        // Set just before each lookup so that, on a break, it identifies the view that was not
        // found.
        int id;
        missingId: {
            // The ids mix underscore and camel-case styles, such as img_home beside imgRight. Each
            // string here must match the layout exactly, so renaming an id in the layout means
            // renaming it here too.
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

            // The root must be a ConstraintLayout, or this cast throws ClassCastException instead
            // of the missing-view error.
            return new DialogNewsmessageBinding((ConstraintLayout) rootView, imgHome, imgRight,
                    imgTop, textAllCaught, textCongratulation, tvBottomText);
        }
        // For example, if textAllCaught is absent, the message ends in id/textAllCaught, and the
        // later tv_bottomText lookup never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
