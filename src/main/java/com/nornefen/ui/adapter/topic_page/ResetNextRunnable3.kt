/*
 * Clears isNext on the given listener's viewHolder, which reopens the lock that flag guards.
 */
package com.nornefen.ui.adapter.topic_page

class ResetNextRunnable3(private val listener: SwipLeftRightTouchListener) :
    Runnable {
    override fun run() {
        listener.viewHolder.isNext = false
    }
}
