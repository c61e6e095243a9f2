/*
 * Clears the fragment's isPrevious flag when this runnable runs.
 */
package com.nornefen.ui.fragments.library

class SwipeRightResetRunnable(private val listener: SwipLeftRightListener3) : Runnable {
    override fun run() {
        listener.fragment.isPrevious = false
    }
}
