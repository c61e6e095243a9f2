/*
 * When the player finishes preparing, sets the fragment's progress value to "1" and, only if
 * isPreparedDetail is set, starts playback, the animator and the progress animation.
 */
package com.nornefen.ui.fragments.superadmin

import android.media.MediaPlayer

internal class VoicePlayerPreparedListener(private val fragment: SuperAdminNewsInternalAudioFragment) :
    MediaPlayer.OnPreparedListener {


    override fun onPrepared(player: MediaPlayer?) {
        player?.apply {
            fragment.viewModel?.progress?.value="1"
            if (fragment.isPreparedDetail) {
                start()
                fragment.animator?.start()
                with(fragment.progressAnim!!) {
                    // Resumes a paused progress animation instead of restarting it.
                    if (isPaused) resume() else start()
                }
            }
        }

    }
}
