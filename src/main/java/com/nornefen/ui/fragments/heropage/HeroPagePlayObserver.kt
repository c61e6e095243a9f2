package com.nornefen.ui.fragments.heropage

import android.view.View
import androidx.lifecycle.Observer

/**
 * Shows the play button while the shared play state is off and hides it while playing.
 */
internal class HeroPagePlayObserver(private val fragment: HeroPageFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            fragment.binding.imgPlay.visibility = View.GONE
        } else {
            fragment.binding.imgPlay.visibility = View.VISIBLE
        }
    }
}
