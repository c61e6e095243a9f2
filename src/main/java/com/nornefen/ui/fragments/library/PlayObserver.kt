/*
 * Sets the topic page's play button icon from the shared play state.
 */
package com.nornefen.ui.fragments.library

import androidx.lifecycle.Observer
import com.nornefen.R

/**
 * Shows pause while the topic page plays and play otherwise.
 */
class PlayObserver(private val fragment: TopicNewsFragment) : Observer<Boolean> {
    override fun onChanged(aBoolean: Boolean) {
        // Skips updates once the fragment is detached, because reading resources then would throw
        // IllegalStateException.
        if (fragment.activity == null) return
        if (aBoolean) {
            fragment.binding.imgPlay.setImageDrawable(fragment.resources.getDrawable(R.drawable.ic_pause))
        } else {
            fragment.binding.imgPlay.setImageDrawable(fragment.resources.getDrawable(R.drawable.ic_play))
        }
    }
}
