/*
 * Handles the share button: it stops playback, sets progress to "0" and shares the current item's
 * id and title, or restores progress to "1" with a toast when that item has no title image.
 */
package com.nornefen.ui.fragments.skipheropage

import android.os.Handler
import android.view.View
import android.widget.Toast
import com.nornefen.utils.NewsUtils

internal class ShareButtonClickListener(private val fragment: SkipTopicNewsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.audio_Array != null && fragment.audio_Array!!.isNotEmpty()) {
            fragment.viewModel?.isPlay?.value = false
            fragment.pause()
            fragment.viewModel?.progress?.value = "0"
            if (!(fragment.audio_Array?.get(fragment.count)?.titleImage).isNullOrEmpty()) {
                fragment.shareNews(fragment.audio_Array?.get(fragment.count)?.id.toString(), fragment.audio_Array?.get(fragment.count)?.title)
            } else {
                fragment.viewModel?.progress?.value = "1"
                NewsUtils.toastMessgae(fragment.requireActivity(), "Please try again", Toast.LENGTH_SHORT)
            }
        }
        // The button is unclickable for 1000 ms after every click, even when the list is empty or
        // null.
        fragment.binding.imgShare.isClickable = false
        Handler().postDelayed({ fragment.binding.imgShare.isClickable = true }, 1000)
    }
}
