/*
 * Clears the fragment's isNext flag, run 2000 ms after a left swipe.
 */
package com.nornefen.ui.fragments.skipheropage

class SwipeTouchListener2ResetNext(private val listener: SwipeTouchListener2) : Runnable {

    override fun run() {
        listener.fragment.isNext = false
    }
}
