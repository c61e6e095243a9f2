package com.nornefen.ui.fragments.skipheropage

import android.util.Log
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Replays the current newsListDetail rather than indexing audio_Array by count. With no current
 * item it returns without touching the UI.
 */
internal suspend fun SkipTopicNewsFragment.loadReinitiatedContent() {
    /**
     * While fragment has been created it will wait for this complete process and
     * then start the progress bar and play the media file
     */
    if (null == newsListDetail) {
        return
    }

    // If fetching offline data fails, playback never starts.
    try {
        getOfflineData(newsListDetail!!)
    } catch (e: Exception) {
        Log.e("OfflineContent", "Failed to get offline content")
        return
    }

    try {
        // These are the same main-thread steps as in AudioListObserver, minus reassigning
        // newsListDetail.
        ThreadUtils.runOnUiThread(Runnable {
            viewModel?.progress?.value = "1"
            isPreparedAudio = viewModel?.isPreparedAudio?.value!!
            isPreparedDetail = viewModel?.isPreparedDetail?.value!!
            startSong(newsListDetail!!, isPlay)
            binding.imgHero.isEnabled = true
            isContentDownloaded = true
        })
    } catch (e: Exception) {
        Log.e("OfflineContent", "Failed to get offline content")
    }
}

/**
 * The coroutine SkipTopicNewsFragment.reinitiateFragment launches: reloads the current item's
 * offline content.
 */
internal class ReinitiateFragment(private val fragment: SkipTopicNewsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.loadReinitiatedContent()
    }
}
