/*
 * Binds the dialog_newsapprove layout, whose root must be a ConstraintLayout, to five typed
 * children: three buttons, an editable text field and a text view. inflate creates the tree and
 * hands its root to bind. bind finds each child by id in a fixed order and returns a fully
 * populated instance, or it throws on the first child it cannot find. The fields are final, but
 * the views they point to are live, so callers read and change the dialog's content through them.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornefen.R;

public final class DialogNewsapproveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etDesc;

    /**
     * The declared type, not the name, sets what the layout must hold: tv_reliten has to be a
     * Button or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Button tvReliten;

    @NonNull
    public final TextView tvSelect;

    private DialogNewsapproveBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnSubmit, @NonNull EditText etDesc, @NonNull Button tvReliten,
            @NonNull TextView tvSelect) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.etDesc = etDesc;
        this.tvReliten = tvReliten;
        this.tvSelect = tvSelect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNewsapproveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params to the inflated root. It is added to the parent
     * afterwards, and only when attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static DialogNewsapproveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_newsapprove, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewsapproveBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the first absent view.
        // For example, if et_desc is missing, btn_cancel and btn_submit are found and id stays at
        // R.id.et_desc.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_desc;
            EditText etDesc = rootView.findViewById(id);
            if (etDesc == null) {
                break missingId;
            }

            id = R.id.tv_reliten;
            Button tvReliten = rootView.findViewById(id);
            if (tvReliten == null) {
                break missingId;
            }

            id = R.id.tv_select;
            TextView tvSelect = rootView.findViewById(id);
            if (tvSelect == null) {
                break missingId;
            }

            // findViewById also matches the root itself, so the searches above cover the whole
            // tree, and the root must be a ConstraintLayout for this cast.
            return new DialogNewsapproveBinding((ConstraintLayout) rootView, btnCancel, btnSubmit,
                    etDesc, tvReliten, tvSelect);
        }
        // A NullPointerException reaches whoever called bind or inflate, with the resource name of
        // the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
