package com.nornefen.ui.fragments.heropage

import android.media.MediaPlayer

/**
 * Marks a detail player error as handled, so MediaPlayer does not also call the completion
 * listener and skip a slide. Unknown errors retry the current slide's URL.
 */
class ErrorListener(private val fragment: NotificationHeroPageFragment) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
            fragment.countinueDetailAudioPlayer(fragment.priviewData[fragment.imgPosition]?.audioUrl)
        }
        return true
    }
}
