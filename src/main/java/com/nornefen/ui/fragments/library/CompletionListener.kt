package com.nornefen.ui.fragments.library

import android.media.MediaPlayer

/**
 * End of a detail segment of a topic story: plays the next segment, if any.
 */
class CompletionListener(private val fragment: TopicNewsFragment) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        val segments = fragment.priviewData
        // The next segment follows while the page plays; after the last one nothing more starts.
        if (segments != null && fragment.imgPosition < segments.size - 1) {
            fragment.play(fragment.imgPosition + 1, segments, fragment.isPlay)
        }
    }
}
