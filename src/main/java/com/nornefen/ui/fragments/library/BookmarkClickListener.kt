package com.nornefen.ui.fragments.library

import android.view.View
import com.nornefen.R

/**
 * Bookmark icon of a topic story: flips the story's bookmark (1 becomes 0, anything else 1),
 * saves it through the view model and swaps the icon.
 */
class BookmarkClickListener(private val fragment: TopicNewsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.audio_Array.isEmpty()) return
        val news = fragment.audio_Array[fragment.count]
        val status = if (news.is_bookmarked == 1) 0 else 1
        news.is_bookmarked = status
        fragment.viewModel?.saveBookmark(news.id!!, status)
        fragment.binding.imgBookmark.setImageDrawable(
            fragment.resources.getDrawable(if (status == 1) R.drawable.ic_bookmark else R.drawable.ic_unbookmark)
        )
    }
}
