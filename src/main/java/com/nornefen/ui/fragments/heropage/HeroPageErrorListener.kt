package com.nornefen.ui.fragments.heropage

import android.media.MediaPlayer

/**
 * Marks a detail player error as handled, so MediaPlayer does not also call the completion
 * listener and skip a slide. Unknown errors retry the current slide's URL.
 */
internal class HeroPageErrorListener(private val fragment: HeroPageFragment) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
            fragment.countinueDetailAudioPlayer(fragment.priviewData?.get(fragment.imgPosition)?.audioUrl)
        }
        return true
    }
}
