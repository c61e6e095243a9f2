package com.nornefen.ui.activities

import android.media.MediaPlayer

/**
 * The bottom sheet's story audio starts once ready, but only while the sheet's play was pressed.
 */
class BackgroundVoiceListener(private val activity: BookMarkActivity) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        if (mp != null && activity.isPreparedBackground) {
            mp.start()
        }
    }
}
