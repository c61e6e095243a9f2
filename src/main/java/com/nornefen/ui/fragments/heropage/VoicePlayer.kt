/*
 * Starts playback and its animations once a MediaPlayer finishes preparing, but only when the
 * fragment's isPreparedDetail flag is set.
 */
package com.nornefen.ui.fragments.heropage

import android.media.MediaPlayer

class VoicePlayer(private val fragment: HeroPageFragment) :
    MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        if (mp != null) {
            // Progress becomes "1" for any non-null player, even when isPreparedDetail keeps
            // playback from starting.
            fragment.viewModel?.progress?.value = "1"
            if (fragment.isPreparedDetail) {
                mp.start()
                fragment.animator?.start()
                // A paused progress animation resumes where it stopped; otherwise it is started.
                if (fragment.progressAnim != null) {
                    if (fragment.progressAnim!!.isPaused)
                        fragment.progressAnim!!.resume()
                    else
                        fragment.progressAnim!!.start()
                }
            }
        }
    }
}
