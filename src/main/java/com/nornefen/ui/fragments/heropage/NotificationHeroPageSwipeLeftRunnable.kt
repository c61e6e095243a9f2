package com.nornefen.ui.fragments.heropage

/** Resets the navigation guard after a swipe left. */
internal class NotificationHeroPageSwipeLeftRunnable(
    private val fragment: NotificationHeroPageFragment
) : Runnable {
    /**
     * Clearing isNext lets the next left swipe be handled again.
     */
    override fun run() { fragment.isNext = false }
}
