/*
 * Handles the approve button of a news dialog in SuperAdminNewsFragment1. It sets the view model's
 * progress to "0" and queues UploadVideoService with the fragment's file path and news id. It then
 * sends an approve request for the same id and dismisses the dialog.
 */
package com.nornefen.ui.fragments.superadmin

import android.app.Dialog
import android.content.Intent
import android.view.View

import com.nornefen.model.SuperAdminModel
import com.nornefen.service.UploadVideoService

class NewsDialogApproveListener(
    private val fragment: SuperAdminNewsFragment1,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.viewModel?.progress?.value = "0"
        val intent_service = Intent(fragment.requireActivity(), UploadVideoService::class.java)
        intent_service.putExtra("filePath", fragment.filePathUrl)
        // toString on a null id gives the text "null", so the extra is always present.
        intent_service.putExtra("NewsID", fragment.newsListDetail?.id.toString())
        UploadVideoService.enqueueWork(fragment.requireActivity(), intent_service)
        val model = SuperAdminModel()
        model.content_id = fragment.newsListDetail?.id
        fragment.viewModel?.approveContent(model)
        dialog.dismiss()
    }
}
