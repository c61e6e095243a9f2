/*
 * Shares the current item on tap. It pauses playback, sets progress to "0" and calls shareNews
 * with the item's id and title, but only when the title image is non-empty. Otherwise progress
 * goes back to "1" and a retry toast is shown. The share control is then disabled and
 * ShareResetRunnable is posted for one second later.
 */
package com.nornefen.ui.activities

import android.os.Handler
import android.view.View
import android.widget.Toast
import com.nornefen.utils.NewsUtils

class SearchPlayShareClickListener(val activity: SearchPlayActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.audio_Array != null) {
            activity.pause()
            activity.viewModel.progress.value = "0"
            if (activity.audio_Array!!.titleImage != null && activity.audio_Array!!.titleImage!!.isNotEmpty()) {
                activity.shareNews(
                    activity.audio_Array!!.id.toString(),
                    activity.audio_Array!!.title
                )
            } else {
                activity.viewModel.progress.value = "1"
                NewsUtils.toastMessgae(activity, "Please try again", Toast.LENGTH_SHORT)
            }
        }
        // This runs even when audio_Array is null, so every tap blocks further taps until the
        // posted runnable runs.
        activity.binding.imgShare.isClickable = false
        Handler().postDelayed(ShareResetRunnable(this), 1000)
    }
}
