package com.nornefen.ui.fragments.heropage

import android.view.View
import androidx.lifecycle.Observer

/**
 * Shows the play button while the shared play state is off and hides it while playing.
 */
class PlayObserver(private val fragment: NotificationHeroPageFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            fragment.binding.imgPlay.visibility = View.GONE
        } else {
            fragment.binding.imgPlay.visibility = View.VISIBLE
        }
    }
}
