package com.nornefen.ui.fragments.heropage

/**
 * Clears the fragment's isNext lock, letting the next left swipe open again.
 */
class SwipLeftRightListener1LeftReset (private val listener: SwipLeftRightListener1): Runnable {

    override fun run() {
        listener.fragment.isNext = false
    }
}
