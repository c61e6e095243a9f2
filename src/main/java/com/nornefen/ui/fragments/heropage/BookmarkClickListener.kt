/*
 * Toggles the bookmark on the story at the fragment's current index: the new state goes to the
 * fragment's savedBookmark, the bookmark icon is swapped, and the view model is told to save when
 * one exists.
 */
package com.nornefen.ui.fragments.heropage

import android.view.View
import com.nornefen.R

class BookmarkClickListener(private val fragment: NotificationHeroPageFragment) : View.OnClickListener {

    override fun onClick(view: View) {


        if (fragment.audio_Array != null && fragment.audio_Array.isNotEmpty()) {

            // A null is_bookmarked enters this branch but fails the inner check, so the click does
            // nothing; only 1 removes and only 0 adds.
            if (fragment.audio_Array[fragment.count].is_bookmarked == null                      // Remove
                    || fragment.audio_Array[fragment.count].is_bookmarked!! != 0) {
                if (fragment.audio_Array[fragment.count].is_bookmarked != null
                        && fragment.audio_Array[fragment.count].is_bookmarked == 1) {

                    fragment.savedBookmark(fragment.audio_Array[fragment.count], 0)
                    fragment.binding.imgBookmark.setImageDrawable(fragment.resources.getDrawable(R.drawable.ic_unbookmark))
                    // The view model receives 1 on removal and 0 on addition, the reverse of the
                    // value passed to savedBookmark.
                    if (fragment.viewModel != null) fragment.viewModel!!.saveBookmark(fragment.audio_Array[fragment.count].id!!, 1)
                }
            } else {                                                                            // Add
                fragment.savedBookmark(fragment.audio_Array[fragment.count], 1)
                fragment.binding.imgBookmark.setImageDrawable(fragment.resources.getDrawable(R.drawable.ic_bookmark))
                if (fragment.viewModel != null) fragment.viewModel!!.saveBookmark(fragment.audio_Array[fragment.count].id!!, 0)
            }
        }

    }
}
