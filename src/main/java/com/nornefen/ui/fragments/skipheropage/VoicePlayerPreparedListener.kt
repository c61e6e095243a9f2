/*
 * Reacts when the media player finishes preparing. It sets the view model's progress to "1". Only
 * when isPreparedDetail is set does it start playback together with the animator and the progress
 * animation, resuming the latter if it was paused.
 */
package com.nornefen.ui.fragments.skipheropage

import android.media.MediaPlayer

class VoicePlayerPreparedListener (private val fragment: SkipHeroPageFragment) :  MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer?) {
        if (player != null) {
            fragment.viewModel?.progress?.value = "1"
            if (fragment.isPreparedDetail) {
                player.start()
                if (fragment.animator != null) {
                    fragment.animator!!.start()
                }
                if (fragment.progressAnim != null) {
                    if (fragment.progressAnim!!.isPaused) {
                        fragment.progressAnim!!.resume()
                    } else {
                        fragment.progressAnim!!.start()
                    }
                }
            }
        }
    }
}
