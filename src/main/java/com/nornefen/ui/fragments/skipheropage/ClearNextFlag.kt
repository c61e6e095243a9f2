package com.nornefen.ui.fragments.skipheropage

/**
 * Resets the left-swipe guard flag so the next left swipe is handled again
 *
 */
class ClearNextFlag(private val fragment: SkipHeroPageFragment) : Runnable {
    /**
     * Runs unconditionally, so posting it early allows duplicate left swipes.
     */
    override fun run() {
        fragment.isNext = false
    }
}
