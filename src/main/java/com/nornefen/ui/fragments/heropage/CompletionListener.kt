package com.nornefen.ui.fragments.heropage

import android.media.MediaPlayer

/**
 * When a slide's audio ends, plays the next slide; after the last slide the pager moves on to the
 * next story.
 */
class CompletionListener(private val fragment: NotificationHeroPageFragment) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        if (mp != null) {
            fragment.progressAnim?.pause()
            if (fragment.imgPosition + 1 < fragment.priviewData.size) {
                fragment.play(fragment.imgPosition + 1, fragment.priviewData, true)
            } else if (fragment.imgPosition + 1 == fragment.priviewData.size) {
                fragment.progressValue = 0
                fragment.binding.progressBar.progress = fragment.progressValue
                val position = fragment.arguments?.getInt("position") ?: fragment.count
                fragment.viewModel?.viewPagerCount?.value = position + 1
            }
        }
    }
}
