/*
 * Loads offline data for the entry at count. On the UI thread it then sets progress to "1", starts
 * that entry with the flag false, and fills the bottom sheet. A null or empty list does nothing.
 */
package com.nornefen.ui.activities

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.nornefen.model.TopicNewsListResult

internal suspend fun TopicActivity.onCreateCoroutine(){
	if(audio_Array !=null && !audio_Array.isEmpty()) {
		getOfflineData(audio_Array.get(count) as TopicNewsListResult)
	}
	ThreadUtils.runOnUiThread {
		if (audio_Array != null && !audio_Array.isEmpty()) {
			viewModel.progress.value = "1"
			startSong(audio_Array.get(count) as TopicNewsListResult,false)
			setDataOnBottomSheet(audio_Array.get(count) as TopicNewsListResult)
		}
	}
}
