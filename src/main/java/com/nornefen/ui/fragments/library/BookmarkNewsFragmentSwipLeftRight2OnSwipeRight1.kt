/*
 * Runnable that sets the listener's fragment isPrevious back to false, re-enabling right swipes.
 */
package com.nornefen.ui.fragments.library

class BookmarkNewsFragmentSwipLeftRight2OnSwipeRight1(val touchListener: BookmarkNewsFragmentSwipLeftRight2) : Runnable {
    override fun run() {
        touchListener.fragment.isPrevious = false
    }
}
