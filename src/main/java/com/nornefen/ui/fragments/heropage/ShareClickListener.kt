/*
 * Shares the story at the fragment's current index: playback stops, a share event is logged and
 * saved through the view model, and the share starts only when the story has a title image. The
 * share button is then locked for one second.
 */
package com.nornefen.ui.fragments.heropage

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import com.nornefen.utils.NewsUtils

class ShareClickListener(val fragment: NotificationHeroPageFragment) : View.OnClickListener {

    override fun onClick(view: View) {

        if (fragment.audio_Array != null && fragment.audio_Array.isNotEmpty()) {
            fragment.viewModel?.isPlay?.value = false
            fragment.pause()
            val params = Bundle()
            params.putString("fb_content_type", "Share")
            params.putString("fb_content", fragment.audio_Array[fragment.count].title)
            fragment.logger!!.logEvent("fb_mobile_content_view", params)
            if (fragment.viewModel != null) fragment.viewModel!!.saveShareNews(fragment.audio_Array[fragment.count].id!!)
            // Progress is set to "0" before sharing and back to "1" on the no-image path, so that
            // path does not leave it at "0".
            fragment.viewModel?.progress?.value = "0"


            if (fragment.audio_Array[fragment.count].titleImage != null &&
                    fragment.audio_Array[fragment.count].titleImage!!.isNotEmpty()) {
                fragment.shareNews(fragment.audio_Array[fragment.count].id.toString(),
                        fragment.audio_Array[fragment.count].title ?: "")
            } else {
                fragment.viewModel?.progress?.value = "1"
                NewsUtils.toastMessgae(fragment.requireActivity(), "Please try again", Toast.LENGTH_SHORT)
            }

        }
        // The lock applies even when the list is empty, so taps within 1000 ms are ignored.
        fragment.binding.imgShare.isClickable = false
        Handler().postDelayed({ fragment.binding.imgShare.isClickable = true }, 1000)
    }
}
