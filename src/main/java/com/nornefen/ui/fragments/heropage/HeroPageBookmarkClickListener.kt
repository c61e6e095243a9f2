/*
 * Toggles the bookmark on the fragment's current item. The item's is_bookmarked flag picks the
 * branch: 1 unbookmarks, 0 bookmarks, and null matches neither, so nothing changes. Each toggle
 * updates the fragment's stored copy, swaps the icon and reports to the view model.
 */
package com.nornefen.ui.fragments.heropage

import android.view.View
import com.nornefen.R

internal class HeroPageBookmarkClickListener(val fragment: HeroPageFragment):View.OnClickListener  {
    override fun onClick(v: View?) {
        if (fragment.audio_Array?.isNotEmpty() == true) {
            if (fragment.audio_Array!![fragment.count].is_bookmarked == null || fragment.audio_Array!![fragment.count].is_bookmarked != 0) {
                // The outer branch is reached for null or any nonzero flag, but only exactly 1
                // acts here.
                if (fragment.audio_Array!![fragment.count].is_bookmarked != null && fragment.audio_Array!![fragment.count].is_bookmarked == 1) {
                    fragment.savedBookmark(fragment.audio_Array!![fragment.count], 0)
                    fragment.binding.imgBookmark.setImageDrawable(
                        fragment.resources.getDrawable(R.drawable.ic_unbookmark)
                    )
                    if (fragment.viewModel != null) {
                        // The view model gets the flag as it was before this click, 1 here.
                        fragment.viewModel?.saveBookmark(
                                fragment.audio_Array!![fragment.count].id!!, 1
                        )
                    }
                }
            } else {
                fragment.savedBookmark(fragment.audio_Array!![fragment.count], 1)
                fragment.binding.imgBookmark.setImageDrawable(
                        fragment.resources.getDrawable(R.drawable.ic_bookmark)
                )
                if (fragment.viewModel != null) {
                    // Here the view model gets 0, the flag before the click.
                    fragment.viewModel?.saveBookmark(
                            fragment.audio_Array!![fragment.count].id!!, 0
                    )
                }
            }
        }
    }

}
