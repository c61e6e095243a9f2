package com.nornefen.ui.activities

import android.os.Handler
import android.view.View

internal class TopicPreviousListener(private val activity: TopicActivity) :View.OnClickListener{
	override fun onClick(view: View) {
		// Taps while isPrevious is set are dropped; every tap also schedules a reset.
		if (!activity.isPrevious) {
			activity.isPrevious = true
			activity.previousSong()
		}
		// Allow the next "previous" tap after a second
		Handler().postDelayed(Runnable { activity.isPrevious=false }, 1000)
	}
}
