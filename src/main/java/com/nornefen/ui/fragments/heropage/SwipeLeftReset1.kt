package com.nornefen.ui.fragments.heropage

/**
 * Runs 2000 ms after a left swipe, re-enabling left swipes.
 */
internal class SwipeLeftReset1(private val listener: SwipeHero) : Runnable {
    override fun run() {
        listener.fragment.isNext = false
    }

}
