/*
 * Runs once the MediaPlayer finishes preparing and sets the view model's progress to "1". Only
 * when isPreparedDetail is set does it start the audio, the animator and the progress animation.
 */
package com.nornefen.ui.activities

import android.media.MediaPlayer

class SearchPlayPreparedListener(private val activity: SearchPlayActivity) :
    MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        if(mp != null)
        {
            activity.viewModel.progress.value = "1"
            if (activity.isPreparedDetail) {
                mp.start()
                activity.animator!!.start()
                // Resuming a paused progress animation keeps its position instead of restarting it
                // from zero.
                if (activity.progressAnim!!.isPaused) {
                    activity.progressAnim!!.resume()
                } else {
                    activity.progressAnim!!.start()
                }
            }
        }
    }
}
