/*
 * Posted by the touch listener after a left swipe. Clears isNext so another left swipe is
 * accepted.
 */
package com.nornefen.ui.fragments.superadmin

internal class SwipLeftResetRunnable(private val listener: SwipLeftRightTouchListener) :
    Runnable {
    override fun run() {
        listener.fragment.isNext = false
    }
}
