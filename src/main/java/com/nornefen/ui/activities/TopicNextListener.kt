package com.nornefen.ui.activities

import android.os.Handler
import android.view.View

internal class TopicNextListener(private val activity: TopicActivity) :View.OnClickListener{
	override fun onClick(v: View) {
		// Same guard as previous: taps are ignored while isNext stays true.
		if (!activity.isNext) {
			activity.isNext = true
			activity.nextSong()
		}
		// Allow the next "next" tap after a second
		Handler().postDelayed(Runnable { activity.isNext=false}, 1000)
	}
}
