/*
 * Clears the fragment's isPrevious flag so SwipeBottom accepts another right swipe.
 */
package com.nornefen.ui.fragments.heropage

internal class SwipeRightReset2(private val listener: SwipeBottom) : Runnable {
    override fun run() {
        listener.fragment.isPrevious = false
    }
}
