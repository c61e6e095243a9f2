package com.nornefen.ui.fragments.skipheropage

/**
 * Resets the right-swipe guard flag so the next right swipe is handled again
 *
 */
class ClearPreviousFlag(private val fragment: SkipHeroPageFragment) : Runnable {
    /**
     * Runs unconditionally, so posting it early allows duplicate right swipes.
     */
    override fun run() {
        fragment.isPrevious = false
    }
}
