package com.nornefen.ui.fragments.skipheropage

import android.media.MediaPlayer

/**
 * When a slide's audio ends, plays the next slide; after the last slide the pager moves on to the
 * next story.
 */
internal class CompletionListener(private val fragment: SkipTopicNewsFragment) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        if (mp != null) {
            fragment.progressAnim?.pause()
            val slides = fragment.priviewData ?: return
            if (fragment.imgPosition + 1 < slides.size) {
                fragment.play(fragment.imgPosition + 1, slides, true)
            } else if (fragment.imgPosition + 1 == slides.size) {
                fragment.progressValue = 0
                fragment.binding.progressBar.progress = fragment.progressValue
                fragment.viewModel?.viewPagerCount?.value = fragment.count + 1
            }
        }
    }
}
