/*
 * Observes VideoSentResponse values and, once a non-null response arrives, asks the fragment's
 * view model to approve the fragment's current news item.
 */
package com.nornefen.ui.fragments.superadmin

import androidx.lifecycle.Observer

import com.nornefen.model.SuperAdminModel
import com.nornefen.model.VideoSentResponse

class ApproveOnResponse(private val fragment: SuperAdminNewsInternalAudioFragment) :
    Observer<VideoSentResponse> {

    override fun onChanged(urlResponse: VideoSentResponse?) {
        // A null emission does nothing, so no approve request is sent.
        if (urlResponse != null) {
            val model = SuperAdminModel()
            // The content id comes from newsListDetail and is null if no detail is loaded.
            model.setContent_id(fragment.newsListDetail?.id)
            fragment.viewModel?.approveContent(model)
        }
    }
}
