/*
 * Clears the activity's isPrevious flag so a later right swipe can navigate again.
 */
package com.nornefen.ui.activities

class SearchPlaySwipeRightResetRunnable(private val listener: SearchPlaySwipeTouchListener) :
    Runnable {
    override fun run() {
        listener.activity.isPrevious = false
    }
}
