/*
 * Reacts when the MediaPlayer finishes preparing by setting the view model's progress to "1". When
 * the fragment's isPreparedDetail is true, it also starts playback along with the fragment's
 * animator and progress animation.
 */
package com.nornefen.ui.fragments.heropage

import android.media.MediaPlayer

class VoicePlayerListener (private val fragment: NotificationHeroPageFragment): MediaPlayer.OnPreparedListener {

    override fun onPrepared(mediaplayer: MediaPlayer?) {
        if (mediaplayer != null) {
            fragment.viewModel?.progress?.value = "1"

            if (fragment.isPreparedDetail) {
                mediaplayer.start()

                if (fragment.animator != null)
                    fragment.animator!!.start()

                if (fragment.progressAnim != null) {
                    // A paused progress animation resumes where it stopped instead of starting
                    // over.
                    if (fragment.progressAnim!!.isPaused) {
                        fragment.progressAnim!!.resume()
                    } else
                        (fragment.progressAnim)!!.start()
                }
            }
        }
    }
}
