package com.nornefen.ui.fragments.heropage

/** Resets the navigation guard after a swipe right. */
internal class NotificationHeroPageSwipeRightRunnable(
    private val fragment: NotificationHeroPageFragment
) : Runnable {
    /**
     * Clearing isPrevious lets another right swipe be handled again.
     */
    override fun run() { fragment.isPrevious = false }
}
