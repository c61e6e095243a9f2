package com.nornefen.ui.activities

import android.media.MediaPlayer

/**
 * Shares isPreparedBackground with BackgroundVoiceListener, so both bottom players start together.
 */
class BackgroundVoiceOverListener(private val activity: BookMarkActivity) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        if (mp != null && activity.isPreparedBackground) {
            mp.start()
        }
    }
}
