package com.nornefen.ui.fragments.skipheropage

import android.media.MediaPlayer

/**
 * An unknown error is left unhandled, so MediaPlayer calls the completion listener and the next
 * slide plays instead of a failing one being reloaded. Other errors are marked handled.
 */
internal class ErrorListener(private val fragment: SkipTopicNewsFragment) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
            return false
        }
        return true
    }
}
