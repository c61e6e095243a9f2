/*
 * Clears isPrevious on the given listener's viewHolder, which reopens the lock that flag guards.
 */
package com.nornefen.ui.adapter.topic_page

class ResetPreviousRunnable3(private val listener: SwipLeftRightTouchListener) : Runnable {
    override fun run() {
        listener.viewHolder.isPrevious = false
    }
}
