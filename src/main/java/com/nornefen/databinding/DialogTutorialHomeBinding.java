/*
 * Binds the dialog_tutorial_home layout, exposing its ConstraintLayout root twice, as the root and
 * as clHome, plus two image views. inflate builds the tree and calls bind. bind takes clHome
 * straight from the root and looks up only the two images by id, throwing with the id's name if
 * either is absent.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornefen.R;

public final class DialogTutorialHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object that getRoot returns, so padding, visibility or listeners set
     * through either one affect both.
     */
    @NonNull
    public final ConstraintLayout clHome;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgHome;

    private DialogTutorialHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clHome, @NonNull ImageView imgClose,
            @NonNull ImageView imgHome) {
        this.rootView = rootView;
        this.clHome = clHome;
        this.imgClose = imgClose;
        this.imgHome = imgHome;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is created without container layout params and is not attached.
     */
    @NonNull
    public static DialogTutorialHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTutorialHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so this returns the root itself. Adding it to parent is
        // done by hand, and attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_tutorial_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTutorialHomeBinding bind(@NonNull View rootView) {
        // Assigned before every break, so after a break it always names the image view that was
        // not found.
        int id;
        missingId: {
            // The root layout itself is the clHome view.
            ConstraintLayout clHome = (ConstraintLayout) rootView;

            // clHome needs no lookup and cannot trigger the missing-view error. A root that is not
            // a ConstraintLayout fails earlier with ClassCastException.
            id = R.id.img_close;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.imgHome;
            ImageView imgHome = rootView.findViewById(id);
            if (imgHome == null) {
                break missingId;
            }

            return new DialogTutorialHomeBinding((ConstraintLayout) rootView, clHome, imgClose,
                    imgHome);
        }
        // For example, a missing imgHome produces a message ending in id/imgHome; img_close was
        // already found by then.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
