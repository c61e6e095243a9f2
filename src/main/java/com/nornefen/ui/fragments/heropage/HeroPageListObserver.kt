/*
 * Reacts to a new news list by loading the story at the fragment's count index and starting its
 * audio. It refreshes the fragment's audio list from the application-wide one and stores the
 * current item. The offline lookup then runs on a background coroutine, and every later fragment
 * and view model update is posted back to the UI thread.
 */
package com.nornefen.ui.fragments.heropage

import android.util.Log
import androidx.lifecycle.Observer
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.nornefen.model.NewsListResult
import com.nornefen.utils.NorneFenApplication
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class HeroPageListObserver<T:Any?>(private val fragment: HeroPageFragment) :
    Observer<List<NewsListResult?>?> {
    override fun onChanged(newsListResults: List<NewsListResult?>?) {
        // Skips empty lists, lists too short for count, and entries without news, so the later
        // news!! calls see a value.
        if (newsListResults != null && newsListResults.isNotEmpty() && fragment.count < newsListResults.size && newsListResults[fragment.count]!!.news != null) {
            fragment.audio_Array = NorneFenApplication.audio_Array!!
            val currentItem = newsListResults[fragment.count]!!
            fragment.newsListDetail = currentItem
            GlobalScope.launch {
                // When the offline lookup fails, the story plays from the list's own entry.
                val offlineDetail = try {
                    fragment.getOfflineData(
                        currentItem.news!!
                    )
                } catch (e: Exception) {
                    Log.e("OfflineContent", "Failed to get offline content")
                    currentItem
                }
                ThreadUtils.runOnUiThread {
                    // Replaces the list entry stored before the lookup, so until this runs the
                    // fragment holds the list's own entry.
                    fragment.newsListDetail = offlineDetail
                    if (fragment.viewModel != null && fragment.viewModel?.progress != null) {
                        fragment.viewModel?.progress?.value = "1"
                    }
                    if (fragment.viewModel != null && fragment.viewModel?.heropageDialog != null) {
                        fragment.viewModel?.heropageDialog?.value = "1"
                    }
                    println("jordan>>onThread")
                    // Both prepared flags are read with !!, so the view model must have set them
                    // before this runs.
                    fragment.isPreparedAudio = fragment.viewModel?.isPreparedAudio?.value!!
                    fragment.isPreparedDetail =
                        fragment.viewModel?.isPreparedDetail?.value!!
                    fragment.startSong(fragment.newsListDetail!!.news, fragment.isPlay)
                    fragment.binding.imgHero.isEnabled = true
                    fragment.isContentDownloaded = true
                }
            }
        }
    }
}
