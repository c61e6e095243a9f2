/*
 * Runnable that clears the fragment's isPrevious after the delayed post, allowing right swipes
 * again.
 */
package com.nornefen.ui.fragments.library

class BookmarkNewsFragmentSwipLeftRight3OnSwipeRight1(val touchListener: BookmarkNewsFragmentSwipLeftRight3) : Runnable {
    override fun run() {
     touchListener.fragment.isPrevious = false
    }
}
