package com.nornefen.ui.fragments.skipheropage

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import com.facebook.appevents.AppEventsConstants
import com.nornefen.model.NewsList
import com.nornefen.utils.NewsUtils

/**
 * This class implements the View.OnClickListener interface and handles the click event for the share button.
 */
internal class SkipHeroPageShareClickListener(private val fragment: SkipHeroPageFragment) :
    View.OnClickListener {


    /**
     * This function is called when the share button is clicked.
     * It performs the following actions:
     * - Checks if the audio array is not null and not empty.
     * - Pauses the music playback.
     * - Logs an event for analytics.
     * - Calls the shareNews function to share the news.
     */
    override fun onClick(view: View?) {
        val audioArray: List<NewsList>? = fragment.audio_Array
        // With a null or empty array only the click throttle below runs.
        if (audioArray != null && audioArray.isNotEmpty()) {
            // Pause music playback
            fragment.viewModel?.isPlay?.value = false
            fragment.pause()

            // Log an event for analytics
            val bundle = Bundle()
            bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Share")
            // count must be a valid index into audioArray; an out-of-range count throws here.
            bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, audioArray[fragment.count].title)
            fragment.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, bundle)

            // Show progress and share only if the title image is set
            fragment.viewModel?.progress?.value = "0"
            // Sharing needs a title image. Without one, progress is reset to "1" and the user is
            // asked to retry.
            if (!audioArray[fragment.count].titleImage.isNullOrEmpty()) {
                fragment.shareNews(audioArray[fragment.count].id.toString(), audioArray[fragment.count].title ?: "")
            } else {
                fragment.viewModel?.progress?.value = "1"
                NewsUtils.toastMessgae(
                    fragment.requireActivity(),
                    "Please try again",
                    Toast.LENGTH_SHORT
                )
            }
        }

        // Disable the image view and enable it after 1 second
        fragment.binding.imgShare.isClickable = false
        // Runs whether or not anything was shared, so every tap disables the button for 1000 ms.
        // Handler() binds to the calling thread's looper, the main one in a click handler.
        Handler().postDelayed({ fragment.binding.imgShare.isClickable = true }, 1000)
    }
}
