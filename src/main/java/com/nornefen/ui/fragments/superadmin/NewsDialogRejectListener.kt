/*
 * Handles a reject button: it reads the reason typed into the EditText and sends a reject request
 * with the item id and that reason.
 */
package com.nornefen.ui.fragments.superadmin

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.Toast

import com.nornefen.R
import com.nornefen.model.SuperAdminModelReject
import com.nornefen.utils.NewsUtils

class NewsDialogRejectListener(
    private val fragment: SuperAdminNewsInternalAudioFragment,
    private val text: EditText,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val reason = text.text.toString()

        // Only an empty string is refused; a reason of just spaces is sent.
        if (reason.isNotEmpty()) {
            val model = SuperAdminModelReject()
            model.setContent_id(fragment.newsListDetail?.id)
            model.setReject_reason(reason)
            // Progress is set to "0" before the request is made.
            fragment.viewModel?.progress?.value = "0"
            fragment.viewModel?.rejectContent(model)
            dialog.dismiss()
        } else {
            // The dialog stays open after this error toast, so the user can type a reason and
            // press again.
            NewsUtils.toastMessgae(
                fragment.requireActivity(),
                fragment.resources.getString(R.string.reson_error),
                Toast.LENGTH_SHORT
            )
        }
    }
}
