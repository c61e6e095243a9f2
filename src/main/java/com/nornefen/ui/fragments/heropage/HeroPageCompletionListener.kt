package com.nornefen.ui.fragments.heropage

import android.media.MediaPlayer

/**
 * When a slide's audio ends, plays the next slide; after the last slide the pager moves on to the
 * next story.
 */
internal class HeroPageCompletionListener(private val fragment: HeroPageFragment) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        if (mp != null) {
            fragment.progressAnim?.pause()
            val slides = fragment.priviewData ?: return
            if (fragment.imgPosition + 1 < slides.size) {
                fragment.play(fragment.imgPosition + 1, slides, true)
            } else if (fragment.imgPosition + 1 == slides.size) {
                fragment.progressValue = 0
                fragment.binding.progressBar.progress = fragment.progressValue
                // The pager position counts the ad pages, so the next story is the next pager item.
                val position = fragment.arguments?.getInt("position") ?: fragment.count
                fragment.viewModel?.viewPagerCount?.value = position + 1
            }
        }
    }
}
