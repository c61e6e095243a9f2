/*
 * Handles the share button by clearing isPlay, pausing, logging a share event and calling
 * shareNews when the current item has a title image. Without a title image, it resets progress and
 * shows a retry toast.
 */
package com.nornefen.ui.fragments.library

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import com.facebook.appevents.AppEventsConstants
import com.nornefen.utils.NewsUtils

class ShareClickListener(val fragment: BookmarkNewsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (fragment.audio_Array != null && fragment.audio_Array!!.isNotEmpty()) {
            fragment.viewModel!!.isPlay.value = false
            fragment.pause()
            val fbExtras = Bundle()
            fbExtras.putString("fb_content_type", "Share")
            fbExtras.putString("fb_content", fragment.audio_Array!!.get(fragment.count).title)
            fragment.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, fbExtras)
            // Progress goes to 0 before the share starts, and the else branch sets it back to 1
            // because nothing runs.
            fragment.viewModel!!.progress.value = "0"
            if (fragment.audio_Array!!.get(fragment.count).titleImage != null && fragment.audio_Array!!.get(fragment.count).titleImage!!.isNotEmpty()) {
                // The title must be non-null here, or the !! throws.
                fragment.shareNews(fragment.audio_Array!!.get(fragment.count).id.toString(), fragment.audio_Array!!.get(fragment.count).title!!)
            } else {
                fragment.viewModel!!.progress.value = "1"
                NewsUtils.toastMessgae(fragment.requireActivity(), "Please try again", Toast.LENGTH_SHORT)
            }
        }
        // The button is disabled for 1000 ms on every tap, even with an empty list, so quick
        // repeat taps are ignored.
        fragment.binding.imgShare.isClickable = false
        // Handler() binds to the calling thread's looper, which is the main thread for a click.
        Handler().postDelayed(ShareEnableRunnable(this), 1000)
    }
}
