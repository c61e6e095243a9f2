/*
 * Flips the bookmark state of the item at the fragment's current index by updating savedBookmark,
 * the icon and the view model together.
 */
package com.nornefen.ui.fragments.library

import android.view.View
import com.nornefen.R

class BookmarkToggleClickListener(private val fragment: BookmarkNewsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // A null or empty list makes the tap do nothing, and count must still lie inside the list.
        if (fragment.audio_Array != null && fragment.audio_Array!!.isNotEmpty()) {
            // Only the values 0 and 1 are handled, so any other is_bookmarked value changes
            // nothing. On 0, savedBookmark gets 1 while saveBookmark gets 0, and on 1 the pair is
            // reversed.
            if (fragment.audio_Array!!.get(fragment.count).is_bookmarked == 0) {
                fragment.savedBookmark(fragment.audio_Array!!.get(fragment.count), 1)
                fragment.binding.imgBookmark.setImageDrawable(fragment.resources.getDrawable(R.drawable.ic_bookmark))
                fragment.viewModel!!.saveBookmark(fragment.audio_Array!!.get(fragment.count).id!!, 0)
            } else if (fragment.audio_Array!!.get(fragment.count).is_bookmarked == 1) {
                fragment.savedBookmark(fragment.audio_Array!!.get(fragment.count), 0)
                fragment.binding.imgBookmark.setImageDrawable(fragment.resources.getDrawable(R.drawable.ic_unbookmark))
                fragment.viewModel!!.saveBookmark(fragment.audio_Array!!.get(fragment.count).id!!, 1)
            }
        }
    }
}
