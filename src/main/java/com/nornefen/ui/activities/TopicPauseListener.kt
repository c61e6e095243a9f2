/*
 * Pauses the activity's playback whenever the bound view is clicked.
 */
package com.nornefen.ui.activities

import android.view.View

internal class TopicPauseListener(private val activity: TopicActivity) :View.OnClickListener{
	override fun onClick(view: View) {
		activity.pause()
	}
}
