/*
 * Forwards play and pause button taps to the fragment's playSong.
 */
package com.nornefen.ui.fragments.library

import android.view.View

class PlayPauseClickListener(private val fragment: BookmarkNewsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.playSong()
    }
}
