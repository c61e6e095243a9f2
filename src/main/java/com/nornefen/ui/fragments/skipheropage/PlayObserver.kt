package com.nornefen.ui.fragments.skipheropage

import android.view.View
import androidx.lifecycle.Observer

/**
 * Shows the play button while the shared play state is off and hides it while playing.
 */
internal class PlayObserver(private val fragment: SkipTopicNewsFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            fragment.binding.imgPlay.visibility = View.GONE
        } else {
            fragment.binding.imgPlay.visibility = View.VISIBLE
        }
    }
}
