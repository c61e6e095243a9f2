package com.nornefen.ui.fragments.library

import androidx.lifecycle.Observer
import com.nornefen.model.NewsList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Keeps the fragment's list in step with bookmark results, shows the current item's title and
 * hands that item to the fragment, which loads and shows it (reinitiateFragment).
 */
class BookmarkListObserver(private val fragment: BookmarkNewsFragment) : Observer<List<NewsList>> {
    override fun onChanged(listBookmarkResult: List<NewsList>?) {
        // Null or empty results leave the previous list and title unchanged.
        if (listBookmarkResult != null && listBookmarkResult.isNotEmpty()) {
            fragment.audio_Array = listBookmarkResult
            GlobalScope.launch { result(listBookmarkResult) }
        }
    }

    private fun result(listBookmarkResult: List<NewsList>) {
        if (listBookmarkResult.isNotEmpty()) {
            fragment.audio_Array = listBookmarkResult
            // result runs on a background coroutine, so the title is set through uiThread.
            fragment.requireActivity().runOnUiThread {
                fragment.binding.txtTitle.text = listBookmarkResult[fragment.count].title
                fragment.newsListDetail = listBookmarkResult[fragment.count]
                fragment.reinitiateFragment()
            }
        }
    }
}
