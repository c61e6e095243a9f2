/*
 * Resets isNext on the fragment held by the given TopicNewsFragmentSwipLeftRight2 listener,
 * releasing the left-swipe lock.
 */
package com.nornefen.ui.fragments.library

internal class TopicNewsFragmentSwipLeftRight2OnSwipeLeft1(private val outer: TopicNewsFragmentSwipLeftRight2) : Runnable {
    override fun run() {
        outer.fragment.isNext = false
    }

}
