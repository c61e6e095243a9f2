/*
 * Click handler that delegates entirely to the fragment's playSong method.
 */
package com.nornefen.ui.fragments.heropage

import android.view.View

class PlayPauseClickListener(private val fragment: NotificationHeroPageFragment)
    : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.playSong()
    }

}
