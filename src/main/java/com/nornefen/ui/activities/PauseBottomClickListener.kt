/*
 * Shows the play icon first, whether or not any audio is playing. Then each playing bottom player
 * is paused and isPreparedBackground is cleared.
 */
package com.nornefen.ui.activities

import android.view.View

/**
 * The bottom sheet's pause: pauses whichever bottom player is playing.
 */
internal class PauseBottomClickListener(private val activity: TopicActivity) : View.OnClickListener {
	override fun onClick(view: View) {
		activity.binding.bottomdata.imgPlayBottom.visibility = View.VISIBLE
		activity.binding.bottomdata.imgPauseBottom.visibility = View.GONE
		// A player that exists but is stopped leaves the flag unchanged.
		if (activity.audioPlayerBottom != null && activity.audioPlayerBottom!!.isPlaying) {
			activity.isPreparedBackground = false
			activity.audioPlayerBottom!!.pause()
		}
		if (activity.audioVoiceOverBottom != null && activity.audioVoiceOverBottom!!.isPlaying) {
			activity.isPreparedBackground = false
			activity.audioVoiceOverBottom!!.pause()
		}
	}
}
