/*
 * Resets isPrevious on the fragment held by the given TopicNewsFragmentSwipLeftRight2 listener,
 * releasing the right-swipe lock.
 */
package com.nornefen.ui.fragments.library

internal class TopicNewsFragmentSwipLeftRight2OnSwipeRight1(private val outer: TopicNewsFragmentSwipLeftRight2) : Runnable {
    override fun run() {
        outer.fragment.isPrevious = false
    }

}
