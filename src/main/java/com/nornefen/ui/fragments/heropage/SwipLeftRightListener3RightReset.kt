/*
 * Clears isPrevious on the listener's fragment so right swipes navigate again.
 */
package com.nornefen.ui.fragments.heropage

class SwipLeftRightListener3RightReset(private val listener: SwipLeftRightListener3): Runnable {

    override fun run() {
        listener.fragment.isPrevious = false
    }
}
