package com.nornefen.ui.fragments.library

class SwipeLeftResetRunnable(private val listener: SwipeLeftRightListener) : Runnable {
    override fun run() {
        // Sets isNext back to false once the posted delay runs.
        listener.fragment.isNext = false
    }
}
