/*
 * Shares the hero page's current item. A click pauses playback, logs a share analytics event,
 * records the share through the view model and sets progress. It then builds the share from the
 * item's id and title, or, when there is no title image, resets progress and asks the user to
 * retry. The button is disabled for a second after every click, whether or not a list was loaded.
 */
package com.nornefen.ui.fragments.heropage

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import com.facebook.appevents.AppEventsConstants
import com.nornefen.utils.NewsUtils

internal class HeroPageShareClickListener(val fragment: HeroPageFragment):View.OnClickListener  {
    override fun onClick(v: View?) {
        if (fragment.audio_Array?.isNotEmpty() == true) {
            if (fragment.viewModel != null && fragment.viewModel?.isPlay != null) {
                fragment.viewModel?.isPlay?.value = false
            }
            fragment.pause()
            val params = Bundle()
            params.putString("fb_content_type", "Share")
            params.putString("fb_content", fragment.audio_Array!![fragment.count].title)
            fragment.logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)
            if (fragment.viewModel != null) {
                fragment.viewModel?.saveShareNews(
                    fragment.audio_Array!![fragment.count].id!!
                )
            }
            if (fragment.viewModel != null && fragment.viewModel?.progress != null) {
                // Sets progress to "0". The no-image branch sets it back to "1", the same value
                // the list observer sets once content is ready.
                fragment.viewModel?.progress?.value = "0"
            }
            if (fragment.audio_Array!![fragment.count].titleImage != null && fragment.audio_Array!![fragment.count].titleImage!!
                    .isNotEmpty()
            ) {
                fragment.shareNews(
                    fragment.audio_Array!![fragment.count].id.toString(), fragment.audio_Array!![fragment.count].title ?: ""
                )
            } else {
                if (fragment.viewModel != null && fragment.viewModel?.progress != null) {
                    fragment.viewModel?.progress?.value = "1"
                }
                NewsUtils.toastMessgae(
                    fragment.requireActivity(),
                    "Please try again",
                    Toast.LENGTH_SHORT
                )
            }
        }
        fragment.binding.imgShare.isClickable = false
        // Re-enables clicks after 1000 ms on the main looper, absorbing quick repeated taps.
        Handler().postDelayed({ fragment.binding.imgShare.isClickable = true }, 1000)
    }

}
