/*
 * Starts playback through the activity's playSong on each click.
 */
package com.nornefen.ui.activities

import android.view.View

internal class TopicPlayListener(private val activity: TopicActivity) :View.OnClickListener{
	override fun onClick(view: View) {
		activity.playSong()
	}
}
