/*
 * Loads offline data for the entry at count, then switches to the UI thread and restarts playback
 * for that entry.
 */
package com.nornefen.ui.activities

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.nornefen.model.TopicNewsListResult

internal suspend fun TopicActivity.nextSongCoroutine(){
	if(audio_Array !=null && !audio_Array.isEmpty()) {
		getOfflineData(audio_Array.get(count) as TopicNewsListResult)
	}
	ThreadUtils.runOnUiThread {
		if(audioPlayer!!.isPlaying()){

			audioPlayer!!.setOnPreparedListener(null)
			audioPlayerDetail!!.setOnPreparedListener(null)
			// Prepared listeners are cleared before startSong so callbacks from the previous track
			// are detached. The isPlaying check sets startSong's flag: true if audioPlayer was
			// playing, false otherwise.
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
