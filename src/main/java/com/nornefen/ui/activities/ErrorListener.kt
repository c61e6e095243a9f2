package com.nornefen.ui.activities

import android.media.MediaPlayer

/**
 * Returning false leaves the error unhandled, so the player goes on to the completion
 * listener.
 */
class ErrorListener(private val activity: BookMarkActivity) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return false
    }
}
