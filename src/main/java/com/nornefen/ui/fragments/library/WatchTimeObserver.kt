/*
 * Reacts to a watch value from the view model: on 1, with isWatched still set and count inside
 * audio_Array, it logs a Watch content view and saves the story's id as watched.
 */
package com.nornefen.ui.fragments.library

import android.os.Bundle
import androidx.lifecycle.Observer

/**
 * Marks the shown topic story as watched once its progress reaches 1, once per start.
 */
class WatchTimeObserver(private val fragment: TopicNewsFragment) : Observer<Int?> {
    override fun onChanged(integer: Int?) {
        if (integer != null && integer == 1 && fragment.isWatched && fragment.audio_Array.size > fragment.count) {
            // Cleared first, so any later 1 skips this block.
            fragment.isWatched = false
            val params = Bundle()
            params.putString("fb_content_type", "Watch")
            params.putString("fb_content", fragment.audio_Array[fragment.count].title)
            fragment.logger?.logEvent("fb_mobile_content_view", params)
            fragment.viewModel?.saveWatchNews(fragment.audio_Array[fragment.count].id!!)
        }
    }
}
