package com.nornefen.ui.fragments.skipheropage

import android.util.Log
import androidx.lifecycle.Observer
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.nornefen.model.NewsList
import com.nornefen.utils.NorneFenApplication
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * This class observes the changes in the news list and triggers actions when the list is not empty and
 * when the size of the list is greater than the fragment's count.
 */
internal class SkipHeroPageListObserver(private val fragment: SkipHeroPageFragment) : Observer<List<NewsList>?> {


    /**
     * This class observes changes in the list of NewsList objects and triggers certain actions based on the list.
     * @param audioList The updated list of NewsList objects.
     */
    override fun onChanged(audioList: List<NewsList>?) {
        // Check if the list is not null and not empty
        if (audioList != null && audioList.isNotEmpty() && audioList.size > fragment.count) {

            // Use the application's audio array
            fragment.audio_Array = NorneFenApplication.Companion.audio_Array!!

            // Start a coroutine in the GlobalScope
            GlobalScope.launch {
                // Set the newsListDetail to the audio news item at the current count position
                fragment.newsListDetail = audioList[fragment.count]
                // newsListDetail is set to the raw list item first, so if getOfflineData throws,
                // it still holds the item at count rather than the previous one.
                try {
                    // Replace the newsListDetail with the offline content
                    fragment.newsListDetail = fragment.getOfflineData(audioList[fragment.count])
                } catch (ex: Exception) {
                    // Reached when the offline lookup fails; the raw list item is then used.
                    Log.e("OfflineContent", "Failed to get offline content", ex)
                }

                    // Run the following code on the UI thread
                    ThreadUtils.runOnUiThread {
                        if (fragment.view == null) return@runOnUiThread
                        // Update the UI elements
                        fragment.viewModel?.progress?.value = "1"
                        // LiveData values must be set on the main thread, which is why these
                        // writes sit inside runOnUiThread and not directly in the coroutine.
                        fragment.viewModel?.heropageDialog?.value = "1"

                        // Copy the prepared flags from the view model
                        fragment.isPreparedAudio = fragment.viewModel?.isPreparedAudio?.value!!
                        // Both !! throw if the view model or its flag is null. The surrounding try
                        // does not cover this block, because it runs later on the UI thread.
                        fragment.isPreparedDetail = fragment.viewModel?.isPreparedDetail?.value!!

                        // Start playing the song
                        fragment.startSong(fragment.newsListDetail, fragment.isPlay)

                        // Enable the image view
                        fragment.binding.imgHero.isEnabled = true

                        // Set the content downloaded flag to true
                        fragment.isContentDownloaded = true
                    }
            }
        }
    }
}
