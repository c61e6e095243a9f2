/*
 * Wraps the dialog_internet layout so callers reach its button and two text views through typed
 * final fields instead of repeated lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind resolves each child by id and builds the instance, and it can also wrap a
 * tree that was inflated elsewhere. The constructor is private, so every instance comes from bind
 * and holds all three views non-null; otherwise bind throws.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornefen.R;

public final class DialogInternetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnOffline;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView tvRetry;

    private DialogInternetBinding(@NonNull LinearLayout rootView, @NonNull Button btnOffline,
            @NonNull TextView message, @NonNull TextView tvRetry) {
        this.rootView = rootView;
        this.btnOffline = btnOffline;
        this.message = message;
        this.tvRetry = tvRetry;
    }

    /**
     * Overrides the View-typed getRoot with a LinearLayout return type, so callers get the
     * concrete root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params from a container and is not attached to
     * anything.
     */
    @NonNull
    public static DialogInternetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInternetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, so the call returns the layout root itself
        // rather than the parent. A given parent only supplies layout params. attachToParent set
        // to true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_internet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInternetBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the first view
        // that was not found, and later views are never looked up.
        missingId: {
            id = R.id.btn_offline;
            Button btnOffline = rootView.findViewById(id);
            if (btnOffline == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            id = R.id.tv_retry;
            TextView tvRetry = rootView.findViewById(id);
            if (tvRetry == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout; any other root type throws
            // ClassCastException here instead of the NullPointerException below.
            return new DialogInternetBinding((LinearLayout) rootView, btnOffline, message, tvRetry);
        }
        // getResourceName gives the package:type/entry form. For example, a missing tv_retry
        // yields a message ending in id/tv_retry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
