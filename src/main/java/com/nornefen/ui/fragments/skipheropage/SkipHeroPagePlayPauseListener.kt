package com.nornefen.ui.fragments.skipheropage

import android.view.View

/**
 * This class implements the `View.OnClickListener` interface and is responsible for handling
 * the click events for the play/pause button in the `SkipHeroPageFragment`.
 */
internal class SkipHeroPagePlayPauseListener(private val fragment: SkipHeroPageFragment) :
    View.OnClickListener {


    /**
     * This function is called when the play/pause button is clicked.
     * It calls the playSong() function in the `SkipHeroPageFragment` to play or pause the music.
     */
    override fun onClick(v: View?) {
        // The fragment decides whether this tap plays or pauses; this listener keeps no state.
        fragment.playSong()
    }
}
