/*
 * Binds the dialog_tutorial_left layout to a ConstraintLayout root, which is also exposed as
 * clMain, and to four children: an animated GifImageView, two image views and a text view. inflate
 * creates the tree and passes it to bind. bind casts the root, looks the children up by id in
 * order, and throws on the first one missing. A sibling class binds dialog_tutorial_right with the
 * same ids and fields, so code can treat both alike but must pick the right class for each layout.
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

public final class DialogTutorialLeftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; it is not found by id, so it can never be reported missing.
     */
    @NonNull
    public final ConstraintLayout clMain;

    /**
     * gifSwipeUp must be a GifImageView from the gif library; a plain ImageView under that id
     * fails the assignment with ClassCastException.
     */
    @NonNull
    public final GifImageView gifSwipeUp;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgSwipeUp;

    @NonNull
    public final TextView tvText;

    private DialogTutorialLeftBinding(@NonNull ConstraintLayout rootView,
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
    public static DialogTutorialLeftBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached and with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTutorialLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because the inflater is told not to attach, it returns the layout root. A parent, if
        // given, only contributes layout params until it is added below, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_tutorial_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTutorialLeftBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so after a break it names the view that was absent.
        int id;
        missingId: {
            // Casting the root first means a root of the wrong type throws ClassCastException
            // before any lookup.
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

            // gifSwipeUp and imgSwipeUp are separate views with separate ids; both must exist even
            // if only one is shown.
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

            return new DialogTutorialLeftBinding((ConstraintLayout) rootView, clMain, gifSwipeUp,
                    imgClose, imgSwipeUp, tvText);
        }
        // For example, if tv_text is missing, the three earlier lookups succeed and the message
        // ends in id/tv_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
