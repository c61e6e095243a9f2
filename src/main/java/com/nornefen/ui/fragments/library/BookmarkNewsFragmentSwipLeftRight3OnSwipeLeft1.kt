/*
 * Runnable that clears the fragment's isNext after the delayed post, allowing left swipes again.
 */
package com.nornefen.ui.fragments.library

class BookmarkNewsFragmentSwipLeftRight3OnSwipeLeft1(val touchListener: BookmarkNewsFragmentSwipLeftRight3) : Runnable {
    override fun run() {
       touchListener.fragment.isNext = false
    }
}
