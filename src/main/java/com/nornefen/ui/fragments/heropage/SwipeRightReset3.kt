/*
 * Clears the fragment's isPrevious flag so SwipeText accepts another right swipe.
 */
package com.nornefen.ui.fragments.heropage

internal class SwipeRightReset3(private val listener: SwipeText) : Runnable {
    override fun run() {
        listener.fragment.isPrevious = false
    }
}
