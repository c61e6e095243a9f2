/*
 * Reacts to each new topic news list by storing it on the fragment, loading offline data for the
 * item at the fragment's count off the main thread, then starting playback on the UI thread. The
 * same item goes to getOfflineData, newsListDetail and startSong, played with the fragment's
 * isPlay flag.
 */
package com.nornefen.ui.fragments.skipheropage

import android.util.Log
import androidx.lifecycle.Observer
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.nornefen.model.TopicNewsListResult
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class AudioListObserver(private val fragment: SkipTopicNewsFragment) : Observer<ArrayList<TopicNewsListResult>> {
    override fun onChanged(skiphero: ArrayList<TopicNewsListResult>?) {

        // A null or empty list is ignored, so the fragment keeps its previous list and playback
        // state.
        if (skiphero != null && !skiphero.isEmpty()) {

            fragment.audio_Array = skiphero
            /**
             * while fragment has been created it will wait for this complete process and
             * then start the progress bar and play the media file
             */
            GlobalScope.launch {
                try {
                    val newsListDetail: TopicNewsListResult = skiphero[fragment.count]
                    fragment.getOfflineData(newsListDetail)
                } catch (e: Exception) {
                    Log.e("OfflineContent", "Failed to get offline content")
                    // If the item at count cannot be read or loaded, the UI step below is skipped,
                    // so playback never starts and imgHero stays as it was.
                    return@launch
                }

                try {
                    ThreadUtils.runOnUiThread {
                        fragment.newsListDetail = skiphero[fragment.count]
                        fragment.viewModel?.progress?.value = "1"
                        fragment.isPreparedAudio = fragment.viewModel?.isPreparedAudio?.value!!
                        fragment.isPreparedDetail = fragment.viewModel?.isPreparedDetail?.value!!
                        fragment.startSong(skiphero[fragment.count], fragment.isPlay)
                        fragment.binding.imgHero.isEnabled = true
                        fragment.isContentDownloaded = true
                        fragment.viewModel?.progress?.value = "1"
                    }
                } catch (e: Exception) {
                    Log.e("OfflineContent", "Failed to get offline content")
                }
            }
        }

    }
}
