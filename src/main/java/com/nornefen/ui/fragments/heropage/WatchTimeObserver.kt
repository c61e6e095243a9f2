/*
 * Logs a watch event and saves the watch through the view model when the observed value is 1 while
 * the fragment's isWatched flag is set.
 */
package com.nornefen.ui.fragments.heropage

import android.os.Bundle
import androidx.lifecycle.Observer

class WatchTimeObserver(private val fragment: NotificationHeroPageFragment) : Observer<Int?> {
    override fun onChanged(integer: Int?) {
        if (integer != null && integer == 1 && fragment.isWatched) {
            // Cleared first, so later emissions of 1 log nothing until the flag is set back to
            // true.
            fragment.isWatched = false
            val params = Bundle()
            params.putString("fb_content_type", "Watch")
            params.putString("fb_content", fragment.audio_Array!![fragment.count]!!.title)
            fragment.logger!!.logEvent("fb_mobile_content_view", params)
            if (fragment.viewModel != null) fragment.viewModel!!.saveWatchNews(
                    fragment.audio_Array!![fragment.count]!!.id!!)
        }
    }
}
