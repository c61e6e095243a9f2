/*
 * When the value is 1 and isWatched is true, saves the entry at count as watched and clears the
 * flag, so it saves only once.
 */
package com.nornefen.ui.activities

import androidx.lifecycle.Observer

internal class TopicOnCreateWatchObserver(private val activity: TopicActivity) :Observer<Int?>{
	override fun onChanged(integer: Int?) {
		if (integer != null && integer == 1 && activity.isWatched) {
			activity.isWatched = false
			activity.viewModel!!.saveWatchNews(activity.audio_Array.get(activity.count)
					.id!!)
		}
	}
}
