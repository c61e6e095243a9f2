package com.nornefen.ui.fragments.heropage

/**
 * Clears the fragment's isPrevious lock, letting the next right swipe open again.
 */
class SwipLeftRightListener1RightReset(private val listener: SwipLeftRightListener1): Runnable {

    override fun run() {
        listener.fragment.isPrevious = false
    }
}
