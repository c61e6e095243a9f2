/*
 * Runs when the detail audio finishes preparing. It reports progress "1" to the view model and
 * marks the detail as ready. It starts the player, the animator and the progress animation only
 * when isPreparedDetail is already set. A null player leaves all state untouched.
 */
package com.nornefen.ui.fragments.library

import android.media.MediaPlayer

internal class VoicePlayerPreparedListener(private val fragment: TopicNewsFragment) :
    MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        if (mediaPlayer != null) {
            fragment.viewModel?.progress?.setValue("1")
            fragment.isDetailReady = true
            if (fragment.isPreparedDetail) {
                mediaPlayer.start()
                fragment.animator!!.start()
                // Resumes a paused progress animation instead of restarting it; a story without
                // audio time has none.
                if (fragment.progressAnim?.isPaused == true) {
                    fragment.progressAnim!!.resume()
                } else {
                    fragment.progressAnim?.start()
                }
            }
        }
    }
}
