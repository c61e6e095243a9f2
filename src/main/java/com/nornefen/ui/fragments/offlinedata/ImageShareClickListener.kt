/*
 * Handles taps on the share image. If the fragment holds audio items, playback is paused and
 * progress is reset to "0". The item at the fragment's count index is then shared by id and title
 * when it has a title image; without one, progress becomes "1" and a retry toast appears. The
 * one-second click lock below runs even when audio_Array is null or empty.
 */
package com.nornefen.ui.fragments.offlinedata

import android.os.Handler
import android.view.View
import android.widget.Toast
import com.nornefen.utils.NewsUtils

class ImageShareClickListener(fragment: OfflineNewsFragment) : View.OnClickListener {
    private val offlineNewsFragment = fragment
    override fun onClick(view: View) {
        if (!offlineNewsFragment.audio_Array.isNullOrEmpty()) {
            offlineNewsFragment.viewModel!!.isPlay.value = false
            offlineNewsFragment.pause()
            offlineNewsFragment.viewModel!!.progress.value = "0"

            // count must be a valid index into audio_Array here, or the lookup throws.
            if (!offlineNewsFragment.audio_Array!![offlineNewsFragment.count].titleImage.isNullOrEmpty()) {
                offlineNewsFragment.shareNews(
                    offlineNewsFragment.audio_Array!![offlineNewsFragment.count].id.toString(),
                    offlineNewsFragment.audio_Array!![offlineNewsFragment.count].title
                )
            } else {
                offlineNewsFragment.viewModel!!.progress.value = "1"
                NewsUtils.toastMessgae(
                    offlineNewsFragment.requireActivity(),
                    "Please try again",
                    Toast.LENGTH_SHORT
                )
            }
        }
        // Block repeated taps for a second
        offlineNewsFragment.binding.imgShare.isClickable = false
        Handler().postDelayed(Runnable { offlineNewsFragment.binding.imgShare.isClickable = true }, 1000)
    }
}
