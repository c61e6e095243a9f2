/*
 * Pauses playback and sets progress to "0". It then shares the entry at count by its id and title.
 * If titleImage is null or empty, progress goes back to "1" and a retry toast appears instead. In
 * both cases the share icon can't be clicked for one second.
 */
package com.nornefen.ui.activities

import android.os.Handler
import android.view.View
import android.widget.Toast
import com.nornefen.model.TopicNewsListResult
import com.nornefen.utils.NewsUtils

internal class TopicOnCreateShareListener(private val activity: TopicActivity) :View.OnClickListener{
	override fun onClick(view: View) {
		activity.pause()
		activity.viewModel.progress.value = "0"
		if (activity.audio_Array.get(activity.count)
						.titleImage.isNullOrEmpty()) {

			activity.viewModel.progress.value = "1"
			NewsUtils.toastMessgae(activity, "Please try again", Toast.LENGTH_SHORT)
		} else {
			activity.shareNews(
					(activity.audio_Array.get(activity.count) as TopicNewsListResult).id.toString(),
					(activity.audio_Array.get(activity.count) as TopicNewsListResult).title
			)
		}
		// Block repeated share taps for a second
		activity.binding.imgShare.setClickable(false)
		Handler().postDelayed(Runnable {
			activity.binding.imgShare.setClickable(true)
		}, 1000)
	}
}
