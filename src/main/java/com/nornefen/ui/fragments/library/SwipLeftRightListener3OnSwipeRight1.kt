/*
 * Clears the fragment's isPrevious flag so that right swipes act again.
 */
package com.nornefen.ui.fragments.library

internal class SwipLeftRightListener3OnSwipeRight1(private val listener: SwipLeftRightListener3) : Runnable {
    override fun run() {
        this.listener.fragment.isPrevious = false
    }
}
