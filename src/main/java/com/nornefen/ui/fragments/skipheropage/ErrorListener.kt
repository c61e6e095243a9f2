package com.nornefen.ui.fragments.skipheropage

import android.media.MediaPlayer

/**
 * Marks a detail player error as handled, so MediaPlayer does not also call the completion
 * listener and skip a slide. Unknown errors retry the current slide's URL.
 */
internal class ErrorListener(private val fragment: SkipTopicNewsFragment) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
            fragment.countinueDetailAudioPlayer(fragment.priviewData?.get(fragment.imgPosition)?.getAudioUrl())
        }
        return true
    }
}
