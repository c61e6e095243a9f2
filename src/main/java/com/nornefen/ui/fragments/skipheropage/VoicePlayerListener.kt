/*
 * When the MediaPlayer is prepared, sets the view model's progress to "1". If isPreparedDetail
 * holds, it starts the audio and animator and continues progressAnim.
 */
package com.nornefen.ui.fragments.skipheropage

import android.media.MediaPlayer

internal class VoicePlayerListener(val fragment: SkipTopicNewsFragment) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer?) {
        if (mp != null) {
            fragment.viewModel?.progress?.value = "1"
            if (fragment.isPreparedDetail) {
                mp.start()
                fragment.animator!!.start()

                // resume() keeps a paused progressAnim's elapsed position, whereas start() would
                // restart it from the beginning.
                if (fragment.progressAnim!!.isPaused) {
                    fragment.progressAnim!!.resume()
                } else
                    fragment.progressAnim!!.start()
            }
        }
    }
}
