/*
 * Runs when the voice MediaPlayer finishes preparing. It sets the view model's progress to "1".
 * Only if isPreparedDetail is set does it start the audio, the fragment's animator and the
 * progress animator.
 */
package com.nornefen.ui.fragments.superadmin

import android.annotation.SuppressLint
import android.media.MediaPlayer

internal class VoicePlayerPrepared(private val fragment: SuperAdminNewsFragment1) :
    MediaPlayer.OnPreparedListener {
    @SuppressLint("NewApi")
    override fun onPrepared(mp: MediaPlayer?) {
        if (mp != null) {
            if (fragment.viewModel != null && fragment.viewModel?.progress != null) fragment.viewModel?.progress?.value =
                ("1")
            if (fragment.isPreparedDetail) {
                mp.start()
                if (fragment.animator != null) fragment.animator?.start()
                val progressAnimator = fragment.progressAnim!!
                // Resuming keeps the progress bar where a pause left it, while start would run it
                // from the beginning. isPaused needs API 19, which is why NewApi is suppressed.
                if (progressAnimator.isPaused()) {
                    progressAnimator.resume()
                } else {
                    progressAnimator.start()
                }
            }
        }
    }
}
