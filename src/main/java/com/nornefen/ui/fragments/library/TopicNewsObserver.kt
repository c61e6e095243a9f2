package com.nornefen.ui.fragments.library

import android.util.Log
import androidx.lifecycle.Observer
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.nornefen.model.TopicNewsListResult
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Takes the topic's stories, makes the one at fragment.count available offline, then shows it.
 */
class TopicNewsObserver(private val fragment: TopicNewsFragment) : Observer<ArrayList<TopicNewsListResult>> {
    override fun onChanged(list: ArrayList<TopicNewsListResult>?) {
        // A null or empty list leaves the fragment untouched.
        if (list == null || list.isEmpty() || fragment.count >= list.size) return
        fragment.audio_Array = list
        GlobalScope.launch {
            try {
                fragment.getOfflineData(list[fragment.count])
            } catch (e: Exception) {
                Log.e("OfflineContent", "Failed to get offline content")
            }
            ThreadUtils.runOnUiThread {
                if (fragment.activity != null) {
                    fragment.viewModel?.progress?.value = "1"
                    fragment.startSong(fragment.audio_Array[fragment.count], fragment.isPlay)
                }
            }
        }
    }
}
