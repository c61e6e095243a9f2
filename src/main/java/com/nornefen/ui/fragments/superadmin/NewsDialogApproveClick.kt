/*
 * Handles the approve button of a news review dialog. It sets the view model's progress to "0",
 * sends the current news id to approveContent inside a SuperAdminModel, then dismisses the dialog.
 */
package com.nornefen.ui.fragments.superadmin

import android.app.Dialog
import android.view.View
import com.nornefen.model.SuperAdminModel

internal class NewsDialogApproveClick(
    private val fragment: SuperAdminNewsFragment1,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.viewModel != null && fragment.viewModel?.progress != null) fragment.viewModel?.progress?.value =
            ("0")
        val superAdminModel = SuperAdminModel()
        // A null newsListDetail leaves content_id null instead of skipping the request.
        superAdminModel.content_id = fragment.newsListDetail?.id
        if (fragment.viewModel != null) fragment.viewModel?.approveContent(superAdminModel)
        dialog.dismiss()
    }
}
