/*
 * Runnable that clears the fragment's isPrevious flag, which re-enables right swipes.
 */
package com.nornefen.ui.fragments.heropage

class SwipLeftRightListener2RightReset(private val listener: SwipLeftRightListener2): Runnable {

    override fun run() {
        listener.fragment.isPrevious = false
    }
}
