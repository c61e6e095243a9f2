/*
 * Loads offline data for the entry at count. Then, on the UI thread, it detaches prepared
 * listeners from the players and restarts playback, passing whether audioPlayer was playing.
 */
package com.nornefen.ui.activities

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.nornefen.model.TopicNewsListResult

internal suspend fun TopicActivity.previousSongCoroutine(){
	// Unlike the next-song coroutine, a null or empty list returns here before any UI work, so
	// count is never used to index the list.
	if(audio_Array == null || audio_Array.isEmpty()) return
	getOfflineData(audio_Array.get(count) as TopicNewsListResult)
	ThreadUtils.runOnUiThread {
		if(audioPlayer!!.isPlaying()){

			audioPlayer!!.setOnPreparedListener(null)
			audioPlayerDetail!!.setOnPreparedListener(null)

			startSong(audio_Array.get(count) as TopicNewsListResult,true)
		}else {

			audioPlayer!!.setOnPreparedListener(null)
			audioPlayerDetail!!.setOnPreparedListener(null)
			startSong(audio_Array.get(count) as TopicNewsListResult,false)
		}
		if (audioPlayerBottom != null) {
			audioPlayerBottom!!.setOnPreparedListener(null)
		}
		if (audioVoiceOverBottom != null) {
			audioVoiceOverBottom!!.setOnPreparedListener(null)
		}
		setDataOnBottomSheet(audio_Array.get(count) as TopicNewsListResult)
	}
}
