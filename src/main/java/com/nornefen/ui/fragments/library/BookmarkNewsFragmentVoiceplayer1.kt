/*
 * Once the MediaPlayer is prepared, sets the view model's progress to "1". It starts playback and
 * the fragment's animations only when isPreparedDetail is set.
 */
package com.nornefen.ui.fragments.library

import android.media.MediaPlayer

class BookmarkNewsFragmentVoiceplayer1(val fragment: BookmarkNewsFragment) : MediaPlayer.OnPreparedListener{

    override fun onPrepared(mp: MediaPlayer?) {


        if(mp != null )
        {
            fragment.viewModel!!.progress.value = "1"
            // When isPreparedDetail is false, the player stays prepared but is not started here.
            if(fragment.isPreparedDetail) {
                mp.start()
                fragment.animator!!.start()
                // Continue the progress animation if it was paused, otherwise start it
                if(fragment.progressAnim!!.isPaused) {
                    fragment.progressAnim!!.resume()
                }
                else
                    fragment.progressAnim!!.start()

            }

        }
    }


}
