/*
 * Clears the holder's isPrevious lock; BottomViewTouchListener posts it after 2000 ms.
 */
package com.nornefen.ui.adapter.topic_page

class ResetPreviousRunnable1(private val listener: BottomViewTouchListener) : Runnable {
    override fun run() {
        listener.holder.isPrevious = false
    }
}
