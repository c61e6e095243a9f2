/*
 * Clears the fragment's isNext flag when this runnable runs.
 */
package com.nornefen.ui.fragments.library

class SwipeLeftResetRunnable(private val listener: SwipLeftRightListener3) : Runnable {
    override fun run() {
        listener.fragment.isNext = false
    }
}
