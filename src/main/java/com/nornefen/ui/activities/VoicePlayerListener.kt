package com.nornefen.ui.activities

import android.media.MediaPlayer

/**
 * The detail (slide) player is ready: the loader goes away, and the slide, its zoom and the
 * progress bar start only while playback is requested.
 */
class VoicePlayerListener(private val activity: BookMarkActivity) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        if (mp != null) {
            activity.isReadyDetail = true
            activity.viewModel.progress.value = "1"
            if (activity.isPreparedDetail) {
                mp.start()
                activity.animator?.start()
                if (activity.progressAnim != null) {
                    if (activity.progressAnim!!.isPaused) {
                        activity.progressAnim!!.resume()
                    } else {
                        activity.progressAnim!!.start()
                    }
                }
            }
        }
    }
}
