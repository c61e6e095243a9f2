package com.nornefen.ui.activities

import android.media.MediaPlayer

/**
 * Returning true marks the error as handled, so the player does not go on to the completion
 * listener.
 */
class ErrorListener(private val activity: BookMarkActivity) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return true
    }
}
