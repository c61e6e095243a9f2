package com.nornefen.ui.fragments.heropage

/**
 * Runnable that clears the fragment's isNext flag when it runs.
 */
class SwipeLeftRunnable(private val fragment: HeroPageFragment) : Runnable {
        override fun run() {
            fragment.isNext = false
        }
    }
