/*
 * Runnable that sets isNext on the listener's fragment back to false.
 */
package com.nornefen.ui.fragments.heropage

class SwipLeftRightListener2LeftReset (private val listener: SwipLeftRightListener2): Runnable {

    override fun run() {
        listener.fragment.isNext = false
    }
}
