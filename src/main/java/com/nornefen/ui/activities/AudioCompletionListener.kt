/*
 * Works directly on TopicActivity's state. imgPosition, checked against priviewData, picks the
 * next slide, and count, an index into audio_Array, picks the next story. Every path resets
 * progressValue and the progress bar before it calls startSong.
 */
package com.nornefen.ui.activities

import android.media.MediaPlayer
import android.view.View

/**
 * When a slide's voice ends: the next slide of the same story, then the next story; after the
 * last story it goes back to the first one with playback stopped.
 */
internal class AudioCompletionListener(private val activity: TopicActivity) : MediaPlayer.OnCompletionListener {
	override fun onCompletion(mp: MediaPlayer?) {
		if (mp != null) {
			activity.progressAnim?.pause()
			// With no slide list, the handler stops after pausing the progress animation.
			val slides = activity.priviewData ?: return
			// For example, with 3 slides and imgPosition 1, 2 < 3, so slide 2 of the same story
			// plays.
			if ((activity.imgPosition + 1) < slides.size) {
				activity.play(activity.imgPosition + 1, slides, true)
			} else if ((activity.imgPosition + 1) == slides.size) {
				// For example, with 3 stories and count 1, count becomes 2, which equals size - 1,
				// so audioPlayer is stopped if it is playing before the last story starts.
				if (activity.count < activity.audio_Array.size - 1) {
					activity.count++
					if (activity.count == activity.audio_Array.size - 1) {
						if (activity.audioPlayer!!.isPlaying) {
							activity.audioPlayer!!.stop()
						}
					}
					activity.progressValue = 0
					activity.binding.ll.imgbackward.alpha = 1f
					activity.binding.progressBar.progress = activity.progressValue
					activity.startSong(activity.audio_Array[activity.count], true)
					activity.setDataOnBottomSheet(activity.audio_Array[activity.count])
				} else {
					// Wraps around after the last story: shows the play button, resets both
					// prepared flags and sets count back to 0.
					activity.binding.ll.clPlaypause.visibility = View.VISIBLE
					activity.binding.ll.imgPlay.visibility = View.VISIBLE
					activity.binding.ll.imgPause.visibility = View.GONE
					activity.isPreparedAudio = false
					activity.isPreparedDetail = false
					activity.progressValue = 0
					activity.count = 0
					activity.binding.progressBar.progress = activity.progressValue
					// Shows count + 1, so after the reset the label reads 1.
					activity.binding.tvNumber.text = (activity.count + 1).toString()
					// The !! calls require audioPlayer and audioPlayerDetail to be non-null here;
					// the two bottom players may be null.
					activity.audioPlayer!!.setOnPreparedListener(null)
					activity.audioPlayerDetail!!.setOnPreparedListener(null)
					activity.audioPlayerBottom?.setOnPreparedListener(null)
					activity.audioVoiceOverBottom?.setOnPreparedListener(null)
					activity.startSong(activity.audio_Array[0], false)
					activity.setDataOnBottomSheet(activity.audio_Array[0])
				}
			}
		}
	}
}
