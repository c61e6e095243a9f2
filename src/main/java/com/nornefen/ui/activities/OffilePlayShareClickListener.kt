/*
 * Shares the news item that is playing now. Playback is paused, the element of audio_Array at
 * count is read as a NewsList, and sharing goes ahead only when that item has a title image.
 */
package com.nornefen.ui.activities

import android.os.Handler
import android.view.View
import android.widget.Toast
import com.nornefen.model.NewsList
import com.nornefen.utils.NewsUtils

class OffilePlayShareClickListener(
    private val activity: OffilePlayActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.pause()
        activity.viewModel.progress.value = "0"

        // The element at count must be a NewsList, or the cast throws ClassCastException.
        val titleImage = (activity.audio_Array[activity.count] as NewsList).titleImage
        if (!titleImage.isNullOrEmpty()) {
            val newsList = activity.audio_Array[activity.count] as NewsList
            activity.shareNews(newsList.id.toString(), newsList.title)
        } else {
            // With no title image, progress is set back to "1" and a retry toast is shown instead
            // of sharing.
            activity.viewModel.progress.value = "1"
            NewsUtils.toastMessgae(activity, "Please try again",Toast.LENGTH_SHORT)
        }

        // Block repeated share taps for a second
        activity.binding.imgShare.isClickable = false
        Handler().postDelayed({
            activity.binding.imgShare.isClickable = true
        }, 1000)
    }
}
