/*
 * Clears the activity's isNext flag so a later left swipe can navigate again.
 */
package com.nornefen.ui.activities

class SearchPlaySwipeLeftResetRunnable(private val listener: SearchPlaySwipeTouchListener) :
    Runnable {
    override fun run() {
        listener.activity.isNext = false
    }
}
