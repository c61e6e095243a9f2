package com.nornefen.ui.fragments.heropage

/**
 * Runnable that clears the fragment's isPrevious flag when it runs.
 */
class SwipeRightRunnable(private val fragment: HeroPageFragment) : Runnable {
        override fun run() {
            fragment.isPrevious = false
        }
    }
