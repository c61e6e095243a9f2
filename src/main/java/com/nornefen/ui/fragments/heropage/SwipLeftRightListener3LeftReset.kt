/*
 * Clears isNext on the listener's fragment so left swipes navigate again.
 */
package com.nornefen.ui.fragments.heropage

class SwipLeftRightListener3LeftReset (private val listener: SwipLeftRightListener3): Runnable {

    override fun run() {
        listener.fragment.isNext = false
    }
}
