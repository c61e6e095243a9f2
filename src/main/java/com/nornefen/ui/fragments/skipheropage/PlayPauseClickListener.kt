package com.nornefen.ui.fragments.skipheropage

import android.view.View

/**
 * Function to call when the play button has been clicked
 *
 */
internal class PlayPauseClickListener(private val fragment: SkipTopicNewsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // All play and pause logic lives in playSong; this only forwards the click.
        fragment.playSong()
    }
}
