package com.nornefen.ui.activities

import android.view.View

/**
 * The bottom sheet's play: starts both bottom players together, only when both exist.
 */
internal class PlayBottomClickListener(private val activity: TopicActivity) : View.OnClickListener {
	override fun onClick(view: View) {
		activity.binding.bottomdata.imgPlayBottom.visibility = View.GONE
		activity.binding.bottomdata.imgPauseBottom.visibility = View.VISIBLE
		if (activity.audioPlayerBottom != null && activity.audioVoiceOverBottom != null) {
			activity.isPreparedBackground = true
			activity.audioPlayerBottom!!.start()
			activity.audioVoiceOverBottom!!.start()
		}
	}
}
