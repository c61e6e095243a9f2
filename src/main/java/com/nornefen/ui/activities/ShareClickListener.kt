/*
 * Pauses playback and shares the current item's id and title. When the item has no titleImage, it
 * shows a retry toast instead. In both cases the share button is disabled for one second.
 */
package com.nornefen.ui.activities

import android.os.Handler
import android.view.View
import android.widget.Toast

import com.nornefen.utils.NewsUtils

class ShareClickListener (
    val activity: BookMarkActivity
) : View.OnClickListener{
    override fun onClick(v: View?) {
        activity.pause()
        // "0" shows progress. The else branch sets "1" to close it again, while the share path
        // leaves the value as set here.
        activity.viewModel.progress.value = "0"
        // count must index a loaded item, so an empty list throws here.
        if (!activity.audio_Array[activity.count].titleImage.isNullOrEmpty()) {
            activity.shareNews(
                activity.audio_Array[activity.count].id.toString(),
                activity.audio_Array[activity.count].title
            )
        } else {
            activity.viewModel.progress.value = "1"
            NewsUtils.toastMessgae(activity, "Please try again", Toast.LENGTH_SHORT)
        }
        // Block repeated taps for a second
        activity.binding.imgShare.isClickable = false
        Handler().postDelayed(ShareEnableRunnable(this),1000)
    }
}
