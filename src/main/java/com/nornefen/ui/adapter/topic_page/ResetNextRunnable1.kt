/*
 * Clears the holder's isNext lock; BottomViewTouchListener posts it after 2000 ms.
 */
package com.nornefen.ui.adapter.topic_page

class ResetNextRunnable1(private val listener: BottomViewTouchListener) :
    Runnable {
    override fun run() {
        listener.holder.isNext = false
    }
}
