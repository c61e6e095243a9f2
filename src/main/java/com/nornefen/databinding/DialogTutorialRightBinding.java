/*
 * Binds the dialog_tutorial_right layout to a ConstraintLayout root, also exposed as clMain, and
 * to an animated GifImageView, two image views and a text view. inflate creates the tree and hands
 * it to bind. bind casts the root and resolves each child by id in a fixed order, throwing a
 * NullPointerException that names the first missing id. Its fields and ids match the
 * dialog_tutorial_left binding one for one; only the layout resource differs, so callers must pair
 * each layout with its own class.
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

import pl.droidsonroids.gif.GifImageView;

public final class DialogTutorialRightBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the root itself rather than a child, so it shares state with getRoot and needs no id
     * in the layout.
     */
    @NonNull
    public final ConstraintLayout clMain;

    /**
     * The layout must declare a GifImageView or a subclass under gifSwipeUp, or bind throws
     * ClassCastException on assignment.
     */
    @NonNull
    public final GifImageView gifSwipeUp;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgSwipeUp;

    @NonNull
    public final TextView tvText;

    private DialogTutorialRightBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clMain, @NonNull GifImageView gifSwipeUp,
            @NonNull ImageView imgClose, @NonNull ImageView imgSwipeUp, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.clMain = clMain;
        this.gifSwipeUp = gifSwipeUp;
        this.imgClose = imgClose;
        this.imgSwipeUp = imgSwipeUp;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTutorialRightBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root has no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTutorialRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout root. The manual addView then follows
        // only if asked, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.dialog_tutorial_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTutorialRightBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it identifies the first view that was not
        // found.
        int id;
        missingId: {
            // The cast runs before any lookup, so a wrong root type throws ClassCastException
            // rather than a missing-view error.
            ConstraintLayout clMain = (ConstraintLayout) rootView;

            id = R.id.gifSwipeUp;
            GifImageView gifSwipeUp = rootView.findViewById(id);
            if (gifSwipeUp == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            // Both swipe views are required: a missing imgSwipeUp stops binding even when
            // gifSwipeUp is present.
            id = R.id.imgSwipeUp;
            ImageView imgSwipeUp = rootView.findViewById(id);
            if (imgSwipeUp == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            return new DialogTutorialRightBinding((ConstraintLayout) rootView, clMain, gifSwipeUp,
                    imgClose, imgSwipeUp, tvText);
        }
        // For example, a missing img_close stops binding after gifSwipeUp, and the message ends in
        // id/img_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
