/*
 * Reacts to a new news list by loading offline detail for the story at the fragment's current
 * index on a background coroutine, then starting playback on the UI thread. The fragment's audio
 * list is first replaced with the application-wide list, and the plain list entry is kept as the
 * detail until the offline lookup finishes.
 */
package com.nornefen.ui.fragments.heropage

import android.util.Log
import androidx.lifecycle.Observer
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.nornefen.model.NewsList
import com.nornefen.utils.NorneFenApplication
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NewsListObserver(val fragment: NotificationHeroPageFragment) : Observer<List<NewsList?>?> {
    override fun onChanged(newsLists: List<NewsList?>?) {
        // A null or empty list is ignored, leaving the fragment's state untouched.
        if (newsLists != null && newsLists.isNotEmpty()) {
            fragment.audio_Array = NorneFenApplication.audio_Array!!
            val currentItem = newsLists[fragment.count]!!
            fragment.newsListDetail = currentItem
            GlobalScope.launch {
                // When the offline lookup fails, the story plays from the list's own entry.
                val offlineDetail = try {
                    // The !! makes a null result throw, so a null lookup also falls back to the
                    // list entry.
                    fragment.getOfflineData(currentItem)!!
                } catch (e: Exception) {
                    Log.e("OfflineContent", "Failed to get offline content")
                    currentItem
                }
                // UI state and playback are touched only after switching back to the main thread.
                ThreadUtils.runOnUiThread {
                    fragment.newsListDetail = offlineDetail
                    fragment.viewModel?.progress?.value = "1"
                    fragment.viewModel?.heropageDialog?.value = "1"
                    // Both prepared flags are copied from the view model before startSong is
                    // called.
                    fragment.isPreparedAudio = fragment.viewModel?.isPreparedAudio?.value!!
                    fragment.isPreparedDetail = fragment.viewModel?.isPreparedDetail?.value!!
                    fragment.startSong(fragment.newsListDetail!!, fragment.isPlay)
                    fragment.binding.imgHero.isEnabled = true
                    fragment.isContentDownloaded = true
                }
            }
        }
    }
}
