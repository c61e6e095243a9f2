/*
 * Handles the reject button of a news review dialog. It reads the reason typed into the given
 * EditText. When the reason is non-empty, it sends it with the current news id to rejectContent,
 * sets progress to "0" and dismisses the dialog.
 */
package com.nornefen.ui.fragments.superadmin

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.nornefen.R
import com.nornefen.model.SuperAdminModelReject
import com.nornefen.utils.NewsUtils

internal class NewsDialogRejectClick(
    private val fragment: SuperAdminNewsFragment1,
    private val description: EditText,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val data = description.text.toString()
        // Only an empty string is refused. Whitespace such as " " counts as a reason and is sent
        // unchanged.
        if (data.isNotEmpty()) {
            val superAdminModelReject = SuperAdminModelReject()
            superAdminModelReject.content_id = fragment.newsListDetail?.id
            superAdminModelReject.reject_reason = data
            if (fragment.viewModel != null && fragment.viewModel?.progress != null) fragment.viewModel?.progress?.value =
                ("0")
            if (fragment.viewModel != null) fragment.viewModel?.rejectContent(
                superAdminModelReject
            )
            dialog.dismiss()
        } else {
            // On an empty reason the dialog stays open, so the user can type one and tap again.
            NewsUtils.toastMessgae(
                fragment.requireActivity(), fragment.resources
                    .getString(R.string.reason_desc), Toast.LENGTH_SHORT
            )
        }
    }
}
