package com.nornefen.ui.fragments.library

import android.media.MediaPlayer

/**
 * A detail segment that fails to play is stepped over; returning true marks the error handled.
 */
class ErrorListener(private val fragment: TopicNewsFragment) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        val segments = fragment.priviewData
        // The next segment follows while the page plays; after the last one nothing more starts.
        if (segments != null && fragment.imgPosition < segments.size - 1) {
            fragment.play(fragment.imgPosition + 1, segments, fragment.isPlay)
        }
        return true
    }
}
