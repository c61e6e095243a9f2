/*
 * Handles a tap on the share control. When the fragment's audio list has items, it stops playback
 * and logs a viewed-content event for the current item. It then hands that item's id and title to
 * the fragment's share routine, or shows a retry toast when the item has no title image.
 */
package com.nornefen.ui.fragments.library

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import com.facebook.appevents.AppEventsConstants
import com.nornefen.utils.NewsUtils

internal class TopicNewsFragmentOnActivityCreated7(private val fragment: TopicNewsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.audio_Array != null && fragment.audio_Array.isNotEmpty()) {
            if (fragment.viewModel != null) {
                fragment.viewModel!!.isPlay?.value = false
            }

            fragment.pause()
            val params = Bundle()
            params.putString("fb_content_type", "Share")
            params.putString("fb_content", fragment.audio_Array[fragment.count].title)
            // The event is logged before the title image is checked, so a share attempt is
            // recorded even when the toast path is taken.
            fragment.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)
            if (fragment.viewModel != null) {
                fragment.viewModel!!.progress?.value = "0"
            }
            // An item without a title image is not shared: the progress value set to "0" above is
            // put back to "1" and the user is asked to try again.
            if (fragment.audio_Array[fragment.count].titleImage != null && fragment.audio_Array[fragment.count].titleImage!!.isNotEmpty()) {
                fragment.shareNews(fragment.audio_Array[fragment.count].id.toString(), fragment.audio_Array[fragment.count].title!!)
            } else {
                if (fragment.viewModel != null) {
                    fragment.viewModel!!.progress?.value = "1"
                }
                NewsUtils.toastMessgae(fragment.requireActivity(), "Please try again", Toast.LENGTH_SHORT)
            }
        }
        // This runs even when the list is empty: the share control ignores taps for 1000 ms, and
        // then the posted runnable enables it again.
        fragment.binding.imgShare.isClickable = false
        Handler().postDelayed({ fragment.binding.imgShare.isClickable = true }, 1000)
    }

}
