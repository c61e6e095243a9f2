/*
 * Posted by the touch listener after a right swipe. Clears isPrevious so another right swipe can
 * open the article page.
 */
package com.nornefen.ui.fragments.superadmin

internal class SwipRightResetRunnable(private val listener: SwipLeftRightTouchListener) :
    Runnable {
    override fun run() {
        listener.fragment.isPrevious = false
    }
}
