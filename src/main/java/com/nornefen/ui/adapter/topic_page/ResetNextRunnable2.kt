/*
 * Clears the holder's isNext lock; HeroTextTouchListener posts it after 2000 ms.
 */
package com.nornefen.ui.adapter.topic_page

class ResetNextRunnable2(private val listener: HeroTextTouchListener) :
    Runnable {
    override fun run() {
        listener.holder.isNext = false
    }
}
